// Stand-in for Minecraft 1.20.1's Element (Fabric intermediary names): what takes mouse, key and character events.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /**
     * Minecraft's charTyped also takes the modifier keys.
     */
    default boolean charTyped(char c) {
        return false;
    }
}
