// Stand-in for Minecraft 1.20.1's Text (Fabric intermediary names): a literal string and a colour; styling recolours it.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_2561 {
    private final String text;
    public final int color;

    private class_2561(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public static class_2561 method_30163(String text) {
        return new class_2561(text, 0xFFFFFF);
    }

    public static class_2561 method_43470(String text) {
        return method_30163(text);
    }

    /**
     * Applies to the text, unlike Minecraft's Style operator.
     */
    public class_2561 method_27694(UnaryOperator<class_2561> style) {
        return style.apply(this);
    }

    public class_2561 method_36139(int color) {
        return new class_2561(text, color);
    }

    @Override
    public String toString() {
        return text;
    }
}
