// Stand-in for Minecraft 1.20.1's Item (Forge SRG names): a food gives back its nutrition, anything else none.
package net.minecraft.world.item;

public class Item {
	public final int nutrition;

	public Item(int nutrition) {
		this.nutrition = nutrition;
	}
}
