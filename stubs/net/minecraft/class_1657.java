// Stand-in for Minecraft 1.20.1's player (Fabric intermediary names): hunger, hotbar, hands, eating and the action bar.
package net.minecraft;

import java.util.Arrays;

public class class_1657 {
    public static final int FULL = 20, EAT_TICKS = 32;

    public final Inventory inventory = new Inventory();
    public class_1799 offHand = class_1799.EMPTY;
    public int hunger = FULL;
    public class_2561 actionBar;
    private class_1799 eating;
    private int eatTicks;

    public boolean method_7332(boolean ignoreHunger) {
        return ignoreHunger || hunger < FULL;
    }

    public boolean method_6115() {
        return eating != null;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.field_7545);
    }

    public Inventory method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar = message;
    }

    /** What using the item in a hand does here: food starts being eaten if the player can eat. */
    void use(class_1268 hand) {
        class_1799 stack = hand == class_1268.field_5810 ? offHand : method_6047();
        if (!stack.method_7960() && stack.method_7909().method_19264() != null && method_7332(false)) {
            eating = stack;
            eatTicks = EAT_TICKS;
        }
    }

    /** Eating goes on while use is held and the stack stays in hand; at its end one item goes and hunger rises. */
    void tickUsing(boolean useHeld) {
        if (eating == null) return;
        if (!useHeld || (eating != offHand && eating != method_6047())) eating = null;
        else if (--eatTicks == 0) {
            eating.count--;
            hunger = Math.min(FULL, hunger + eating.method_7909().method_19264().hunger());
            eating = null;
        }
    }

    public static class Inventory {
        public final class_1799[] hotbar = new class_1799[9];
        public int field_7545;

        Inventory() {
            Arrays.fill(hotbar, class_1799.EMPTY);
        }

        public class_1799 method_5438(int slot) {
            return hotbar[slot];
        }
    }
}
