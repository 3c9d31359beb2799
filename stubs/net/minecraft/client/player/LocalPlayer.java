// Stand-in for Minecraft 1.20.1's LocalPlayer (Forge SRG names): hunger, hotbar, hands, eating and the action bar.
package net.minecraft.client.player;

import java.util.Arrays;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
	public static final int FULL = 20, EAT_TICKS = 32;

	public final Inventory inventory = new Inventory();
	public ItemStack offHand = ItemStack.EMPTY;
	public int hunger = FULL;
	public Component actionBar;
	private ItemStack eating;
	private int eatTicks;

	public boolean m_36391_(boolean ignoreHunger) {
		return ignoreHunger || hunger < FULL;
	}

	public boolean m_6117_() {
		return eating != null;
	}

	public ItemStack m_21206_() {
		return offHand;
	}

	public ItemStack m_21205_() {
		return inventory.m_8020_(inventory.f_35977_);
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public void m_5661_(Component message, boolean actionBar) {
		if (actionBar) this.actionBar = message;
	}

	/** What using the item in a hand does here: food starts being eaten if the player can eat. */
	public void use(InteractionHand hand) {
		ItemStack stack = hand == InteractionHand.OFF_HAND ? offHand : m_21205_();
		if (!stack.m_41619_() && stack.m_41614_() && m_36391_(false)) {
			eating = stack;
			eatTicks = EAT_TICKS;
		}
	}

	/** Eating goes on while use is held and the stack stays in hand; at its end one item goes and hunger rises. */
	public void tickUsing(boolean useHeld) {
		if (eating == null) return;
		if (!useHeld || (eating != offHand && eating != m_21205_())) eating = null;
		else if (--eatTicks == 0) {
			eating.count--;
			hunger = Math.min(FULL, hunger + eating.m_41720_().nutrition);
			eating = null;
		}
	}

	public static class Inventory {
		public final ItemStack[] hotbar = new ItemStack[9];
		public int f_35977_;

		Inventory() {
			Arrays.fill(hotbar, ItemStack.EMPTY);
		}

		public ItemStack m_8020_(int slot) {
			return hotbar[slot];
		}
	}
}
