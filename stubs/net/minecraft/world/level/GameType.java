// Stand-in for Minecraft 1.20.1's GameType (Forge SRG names).
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE }
