// Stand-in for Minecraft 1.20.1's FishingRodItem (Forge SRG names).
package net.minecraft.world.item;

public class FishingRodItem extends Item {
	public FishingRodItem() {
		super(0);
	}
}
