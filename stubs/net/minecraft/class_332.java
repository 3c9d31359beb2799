// Stand-in for Minecraft 1.20.1's DrawContext (Fabric intermediary names): records the text drawn and where, draws nothing.
package net.minecraft;

import com.mojang.blaze3d.platform.DrawnText;

public class class_332 extends DrawnText {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51427(class_1799 stack, int x, int y) {
    }

    public void method_25303(class_327 font, String text, int x, int y, int color) {
        record(text, x, y);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        record(text, centerX - font.width(text) / 2, y);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25300(font, text.toString(), centerX, y, color);
    }
}
