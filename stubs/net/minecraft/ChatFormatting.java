// Stand-in for Minecraft 1.20.1's ChatFormatting (Forge SRG names): the colours the mod names.
package net.minecraft;

public enum ChatFormatting {
	RED(0xFF5555),
	GREEN(0x55FF55);

	public final int color;

	ChatFormatting(int color) {
		this.color = color;
	}
}
