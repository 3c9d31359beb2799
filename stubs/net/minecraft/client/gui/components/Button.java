// Stand-in for Minecraft 1.20.1's Button and its builder (Forge SRG names).
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

/**
 * Takes the press action as a plain Consumer, where the library's Button builder takes its own
 * Button.OnPress interface.
 */
public class Button extends AbstractWidget {
	private final Consumer<Button> onPress;

	private Button(int x, int y, int width, int height, Component message, Consumer<Button> onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static Builder m_253074_(Component message, Consumer<Button> onPress) {
		return new Builder(message, onPress);
	}

	@Override
	protected void onClick() {
		onPress.accept(this);
	}

	public static class Builder {
		private final Component message;
		private final Consumer<Button> onPress;
		private int x, y, width = 150, height = 20;

		private Builder(Component message, Consumer<Button> onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public Builder m_252987_(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public Button m_253136_() {
			return new Button(x, y, width, height, message, onPress);
		}
	}
}
