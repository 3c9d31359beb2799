// Stand-in for Minecraft 1.20.1's Selectable (Fabric intermediary names): a marker for narrated children.
package net.minecraft;

public interface class_6379 {
}
