// Stand-in for Minecraft 1.20.1's ItemStack (Forge SRG names): an item and a count.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

	private final Item item;
	public int count;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean m_41619_() {
		return count <= 0 || item == Items.AIR;
	}

	public boolean m_41614_() {
		return item.nutrition > 0;
	}

	public int m_41613_() {
		return count;
	}

	public Item m_41720_() {
		return item;
	}
}
