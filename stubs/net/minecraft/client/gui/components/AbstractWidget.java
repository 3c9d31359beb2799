// Stand-in for Minecraft 1.20.1's AbstractWidget (Forge SRG names): a box with a message that a left click inside it presses.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
	protected int x, y, width, height;
	protected Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public void m_93666_(Component message) {
		this.message = message;
	}

	public void m_252865_(int x) {
		this.x = x;
	}

	public void m_253211_(int y) {
		this.y = y;
	}

	public void m_93674_(int width) {
		this.width = width;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// No active, visible or sound handling here, unlike the game's widget; only the left
		// button inside the box counts.
		if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
		onClick();
		return true;
	}

	protected abstract void onClick();

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		Font font = Minecraft.m_91087_().f_91062_;
		g.m_280614_(font, message, x + (width - font.m_92852_(message)) / 2, y + (height - 8) / 2, message.color, true);
	}
}
