// Stand-in for Minecraft 1.20.1's ClickableWidget (Fabric): a box with a message that a left click inside it presses,
// as Enter or Space does while it has the focus.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class Widget implements class_364, class_6379 {
    protected int x, y, width, height;
    protected class_2561 message;

    protected Widget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Presses even when the widget is inactive or hidden, with no sound; Minecraft's widget
        // checks both first and plays a click.
        if (button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onClick();
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != GLFW.GLFW_KEY_ENTER && keyCode != GLFW.GLFW_KEY_SPACE) return false;
        onClick();
        return true;
    }

    protected abstract void onClick();

    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        g.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, message.color);
    }
}
