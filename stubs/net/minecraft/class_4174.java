// Stand-in for Minecraft 1.20.1's FoodComponent (Fabric intermediary names): the hunger a food gives back.
package net.minecraft;

public record class_4174(int hunger) {
}
