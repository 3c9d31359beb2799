// Stand-in for Minecraft 1.20.1's Screen (Fabric intermediary names): children, focus, event dispatch and drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Keeps no title: the constructor ignores its argument, where the library's Screen stores it.
 */
public class class_437 implements class_364 {
    public class_310 field_22787;
    public class_327 field_22793;
    public int field_22789;
    public int field_22790;

    private final List<class_364> children = new ArrayList<>();
    private final List<Widget> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
    }

    /** What the client does when it shows the screen: sizes it, clears its children and runs its init. */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25410(class_310 client, int width, int height) {
        method_25423(client, width, height);
    }

    public void method_25393() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        drawables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends class_364> T method_25429(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : drawables) widget.method_25394(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return any(c -> c.method_25406(mouseX, mouseY, button));
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Offers the drag to each child until one takes it, where the library passes it only to
        // the focused child during a left-button drag.
        return any(c -> c.method_25403(mouseX, mouseY, button, dragX, dragY));
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return any(c -> c.method_25401(mouseX, mouseY, amount));
    }

    public class_364 method_25399() {
        return focused;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape reaches the focused child like any other key, where the library's Screen closes
        // itself on Escape first.
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char c) {
        return focused != null && focused.charTyped(c);
    }

    private boolean any(Predicate<class_364> event) {
        for (class_364 child : children) if (event.test(child)) return true;
        return false;
    }
}
