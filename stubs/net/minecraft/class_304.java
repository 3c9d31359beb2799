// Stand-in for Minecraft 1.20.1's KeyBinding (Fabric intermediary names): pressed state and counted presses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> KNOWN = new ArrayList<>();

    private final int code;
    private boolean pressed;
    private int presses;

    /**
     * Name, type and category are dropped here; the game's KeyBinding keeps them.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public static class_304 register(class_304 key) {
        KNOWN.add(key);
        return key;
    }

    static void press(int code) {
        for (class_304 key : KNOWN) if (key.code == code) key.presses++;
    }
}
