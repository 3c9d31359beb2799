// Stand-in for Minecraft 1.20.1's GuiGraphics (Forge SRG names): records the text drawn and where, draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.DrawnText;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics extends DrawnText {
	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
	}

	public void m_280480_(ItemStack stack, int x, int y) {
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		record(text, x, y);
		return x + font.m_92895_(text);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.toString(), x, y, color, shadow);
	}
}
