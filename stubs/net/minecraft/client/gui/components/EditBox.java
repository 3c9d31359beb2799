// Stand-in for Minecraft 1.20.1's EditBox (Forge SRG names): typed characters and backspace edit its value.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private Component hint;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void m_257771_(Component hint) {
		this.hint = hint;
	}

	public String m_94155_() {
		return value;
	}

	public void m_94120_() {
	}

	@Override
	protected void onClick() {
	}

	@Override
	public boolean charTyped(char c) {
		// Any character is appended; the game's EditBox drops typing unless focused and editable,
		// and caps the value at its maximum length.
		value += c;
		return true;
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (keyCode != GLFW.GLFW_KEY_BACKSPACE || value.isEmpty()) return false;
		value = value.substring(0, value.length() - 1);
		return true;
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		String shown = value.isEmpty() && hint != null ? hint.toString() : value;
		g.m_280056_(font, shown, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
	}
}
