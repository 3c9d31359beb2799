// Stand-in for Minecraft 1.20.1's TextFieldWidget (Fabric intermediary names): typed characters and backspace edit its text.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_342 extends Widget {
    private String text = "";
    private class_2561 placeholder;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    public String method_1882() {
        return text;
    }

    public void method_1865() {
    }

    @Override
    protected void onClick() {
    }

    @Override
    public boolean charTyped(char c) {
        // Any character is appended; the game's field drops typing unless focused and editable,
        // and caps text at its maximum length.
        text += c;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        String shown = text.isEmpty() && placeholder != null ? placeholder.toString() : text;
        g.method_25303(class_310.method_1551().field_1772, shown, x + 4, y + (height - 8) / 2, 0xE0E0E0);
    }
}
