// Stand-in for Minecraft 1.20.1's Component (Forge SRG names): a literal string and a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
	private final String text;
	public final int color;

	private Component(String text, int color) {
		this.text = text;
		this.color = color;
	}

	public static Component m_237113_(String text) {
		return new Component(text, 0xFFFFFF);
	}

	public static Component m_237119_() {
		return m_237113_("");
	}

	public Component m_130940_(ChatFormatting format) {
		return new Component(text, format.color);
	}

	@Override
	public String toString() {
		return text;
	}
}
