// Stand-in for Minecraft 1.20.1's GameMode (Fabric intermediary names): survival and creative.
package net.minecraft;

public enum class_1934 {
    field_9215,
    CREATIVE
}
