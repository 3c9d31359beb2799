// Stand-in for Minecraft 1.20.1's TextRenderer (Fabric intermediary names): six pixels a character.
package net.minecraft;

public class class_327 {
    public int width(String text) {
        return text.length() * 6;
    }
}
