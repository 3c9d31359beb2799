// Stand-in for Minecraft 1.20.1's InputUtil (Fabric intermediary names): the kinds of input a key binding is on.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668,
        MOUSE
    }
}
