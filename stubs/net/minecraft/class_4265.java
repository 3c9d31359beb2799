// Stand-in for Minecraft 1.20.1's ElementListWidget (Fabric intermediary names): rows one item height apart,
// moved by a scroll amount clamped to the content; mouse events go to the row under the mouse, keys to the focused row.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the rows at the list top and at half the width minus half the row width, without the
 * library's 4-pixel top margin, 2-pixel left inset and header height.
 */
public abstract class class_4265<E extends class_4265.class_4266<E>> implements class_364, class_6379 {
    protected int field_22742;
    private final int top, bottom, itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scroll;
    private E focused;

    public class_4265(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22742 = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    /** Background drawing: the stand-in draws no background. */
    public void method_29344(boolean render) {
    }

    protected void method_25339() {
        entries.clear();
        scroll = 0; // clamped to the content, which is gone
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    public E method_25336() {
        return focused;
    }

    public class_364 method_25399() {
        return focused;
    }

    public double method_25341() {
        return scroll;
    }

    public void method_25307(double amount) {
        // Caps scroll at rows times item height minus the list height, without the library's extra
        // 4 pixels: ten 24-pixel rows in a 200-pixel list stop at 40 here but at 44 in the
        // library.
        scroll = Math.max(0, Math.min(amount, Math.max(0, entries.size() * itemHeight - (bottom - top))));
    }

    private int rowLeft() {
        return field_22742 / 2 - method_25322() / 2;
    }

    private E entryAt(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - top + scroll) / itemHeight);
        boolean inside = mouseY >= top && mouseY < bottom && mouseX >= rowLeft() && mouseX < rowLeft() + method_25322();
        return inside && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        if (entry == null || !entry.method_25402(mouseX, mouseY, button)) return false;
        focused = entry;
        return true;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        return entry != null && entry.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        class_364 row = method_25399();
        return row != null && row.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        if (mouseY < top || mouseY >= bottom) return false;
        method_25307(scroll - amount * itemHeight / 2);
        return true;
    }

    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < entries.size(); i++) {
            int rowTop = top + i * itemHeight - (int) scroll;
            // Skips any row cut by an edge, where the library draws every row that overlaps the
            // list and clips it.
            if (rowTop < top || rowTop + itemHeight > bottom) continue; // the rows wholly in view
            E entry = entries.get(i);
            entry.method_25343(g, i, rowTop, rowLeft(), method_25322(), itemHeight, mouseX, mouseY,
                    entry == entryAt(mouseX, mouseY), partialTick);
        }
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        private class_364 focused;

        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();

        public abstract void method_25343(class_332 g, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float partialTick);

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            for (class_364 child : method_25396()) {
                if (child.method_25402(mouseX, mouseY, button)) {
                    focused = child;
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean method_25404(int keyCode, int scanCode, int modifiers) {
            return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
        }

        @Override
        public boolean method_25406(double mouseX, double mouseY, int button) {
            for (class_364 child : method_25396()) if (child.method_25406(mouseX, mouseY, button)) return true;
            return false;
        }
    }
}
