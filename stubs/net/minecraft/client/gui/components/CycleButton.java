// Stand-in for Minecraft 1.20.1's CycleButton and its builder (Forge SRG names): each click moves to the next value.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
	private final Builder<T> builder;
	private final Component title;
	private final OnValueChange<T> onValueChange;
	private T value;

	private CycleButton(int x, int y, int width, int height, Component title, Builder<T> builder, OnValueChange<T> onValueChange) {
		super(x, y, width, height, title);
		this.builder = builder;
		this.title = title;
		this.onValueChange = onValueChange;
		// Without m_168961_ or m_168948_ this passes null on, while the game's builder throws when
		// no values are given and starts on the first value when no initial one is set.
		m_168892_(builder.initial);
	}

	public static <T> Builder<T> m_168894_(Function<T, Component> toText) {
		return new Builder<>(toText);
	}

	public T m_168883_() {
		return value;
	}

	public void m_168892_(T value) {
		this.value = value;
		Component text = builder.toText.apply(value);
		m_93666_(builder.valueOnly ? text : Component.m_237113_(title + ": " + text));
	}

	@Override
	protected void onClick() {
		m_168892_(builder.values.get((builder.values.indexOf(value) + 1) % builder.values.size()));
		onValueChange.onValueChange(this, value);
	}

	public interface OnValueChange<T> {
		void onValueChange(CycleButton<T> button, T value);
	}

	public static class Builder<T> {
		private final Function<T, Component> toText;
		private List<T> values;
		private T initial;
		private boolean valueOnly;

		private Builder(Function<T, Component> toText) {
			this.toText = toText;
		}

		@SafeVarargs
		public final Builder<T> m_168961_(T... values) {
			this.values = List.of(values);
			return this;
		}

		public Builder<T> m_168948_(T initial) {
			this.initial = initial;
			return this;
		}

		public Builder<T> m_168929_() {
			valueOnly = true;
			return this;
		}

		public CycleButton<T> m_168936_(int x, int y, int width, int height, Component title, OnValueChange<T> onValueChange) {
			return new CycleButton<>(x, y, width, height, title, this, onValueChange);
		}
	}
}
