/*
 * Drives automatic eating on the client: each end-of-tick pass checks survival mode, open screens,
 * and right-mouse and use-key presses, then tickAutoEat starts a chain, keeps the use key forced
 * down, or stops. The static fields are shared state across ticks. chaining marks an active chain,
 * useKeyHeld records that this class pressed the use key itself, and prevSelectedSlot remembers
 * the hotbar slot to put back. startOrResumeChain and stopAndRestore are the paired entry and exit
 * points. holdUse and releaseUse must stay paired so useKeyHeld matches the key.
 */
package net.cyledor.zynautoeat.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "zynautoeat", value = Dist.CLIENT)
public class ClientEvents {
	/**
	 * While false, the tick handler returns before any logic runs.
	 */
	private static boolean enabled = true;
	private static boolean chaining = false;
	/**
	 * True only while this class itself forced the use key down; this lets isUserHoldingUse ignore
	 * that press and keeps releaseUse from lifting a key the player pressed.
	 */
	private static boolean useKeyHeld = false;
	/**
	 * -1 means there is nothing to restore; it is set only on the first slot switch of a chain, so
	 * later switches keep the player's original slot.
	 */
	private static int prevSelectedSlot = -1;
	/**
	 * Counts consecutive chained ticks without item use; it drives the periodic nudge.
	 */
	private static int idleTicks = 0;
	/**
	 * Previous tick's screen state, so the code below acts only when a screen opens or closes.
	 */
	private static boolean wasScreenOpen = false;
	private static boolean pausedByScreen = false;
	private static boolean userUsePrev = false;
	private static boolean rmbPrev = false;
	private static boolean pausedByUserRMB = false;

	// Reads the physical right mouse button directly from GLFW
	private static boolean isRightMouseDown(Minecraft mc) {
		long win = mc.m_91268_().m_85439_(); // GLFW handle
		return GLFW.glfwGetMouseButton(win, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
	}

	@SubscribeEvent
	public static void onKeys(InputEvent.Key e) {
		// The mappings stay null until Keybinds.register runs. Toggling off calls stopAndRestore
		// first, so a forced use key and a switched slot don't outlive the disable.
		if (Keybinds.TOGGLE != null && Keybinds.TOGGLE.m_90859_()) {
			enabled = !enabled;
			if (!enabled) stopAndRestore(Minecraft.m_91087_());
			notifyToggle(Minecraft.m_91087_(), enabled);
		}
		if (Keybinds.OPEN_SETTINGS != null && Keybinds.OPEN_SETTINGS.m_90859_()) {
			Minecraft.m_91087_().m_91152_(new SettingsScreen(Component.m_237113_("ZynAutoEat Settings")));
		}
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent e) {
		// Handles only END so each tick runs the logic once.
		if (e.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc == null || mc.f_91073_ == null || mc.f_91074_ == null) return;
		LocalPlayer p = mc.f_91074_;
		if (!enabled) return;
		// Runs every non-survival tick, so any switched hotbar slot is restored as soon as the
		// mode changes.
		if (!isSurvival(mc)) { stopAndRestore(mc); return; }

		// Edges come from comparing with last tick: pressed on tick 5 gives rmbPressedEdge on tick
		// 5 only. rmbPrev is updated before the screen return, so it stays current while a screen
		// is open.
		boolean rmbNow = isRightMouseDown(mc);
		boolean rmbPressedEdge  = rmbNow && !rmbPrev;
		boolean rmbReleasedEdge = !rmbNow && rmbPrev;
		rmbPrev = rmbNow;

		// Screen handling
		boolean screenOpen = mc.f_91080_ != null;
		if (screenOpen) {
			// Only on the tick the screen opens: drop the forced key and remember whether a chain
			// should resume when it closes.
			if (!wasScreenOpen) {
				if (useKeyHeld) releaseUse(mc);
				pausedByScreen = chaining;
				chaining = false;
			}
			wasScreenOpen = true;
			return;
		} else if (wasScreenOpen) {
			wasScreenOpen = false;
			// Resumes only if the hungry check still passes after the screen closes.
			if (pausedByScreen && p.m_36391_(false)) startOrResumeChain(mc);
			pausedByScreen = false;
		}

		// RMB logic
		if (chaining && rmbPressedEdge) {
			if (useKeyHeld) releaseUse(mc);
			pausedByUserRMB = true; chaining = false; return;
		}
		if (!chaining && pausedByUserRMB && rmbReleasedEdge) {
			pausedByUserRMB = false;
			if (p.m_36391_(false)) startOrResumeChain(mc);
		}

		// Generic "Use" key (useful while eating for quick interrupts)
		boolean userUseNow = isUserHoldingUse(mc);
		boolean userPressedEdge  = userUseNow && !userUsePrev;
		boolean userReleasedEdge = !userUseNow && userUsePrev;
		userUsePrev = userUseNow;

		if (chaining && userPressedEdge) {
			if (useKeyHeld) releaseUse(mc);
			chaining = false; return;
		}
		// A release resumes eating whenever the player is hungry, even if no chain was paused.
		if (!chaining && userReleasedEdge && p.m_36391_(false)) {
			startOrResumeChain(mc);
		}

		// Passing rmbNow as well means holding the right mouse button also blocks auto-eating.
		tickAutoEat(mc, userUseNow || rmbNow);
	}

	/**
	 * Runs after all interrupt handling. While not chaining it can only start a chain. While
	 * chaining it stops once not hungry or out of edibles, otherwise it re-holds the use key and
	 * adjusts the hand or slot.
	 */
	private static void tickAutoEat(Minecraft mc, boolean userHoldingUse) {
		LocalPlayer p = mc.f_91074_; if (p == null) return;
		boolean hungry = p.m_36391_(false);
		boolean using = p.m_6117_();

		// User holding "use" interrupts the chain
		if (userHoldingUse) {
			if (useKeyHeld) releaseUse(mc);
			chaining = false; return;
		}

		if (!chaining) {
			// The new chain is only checked further on the next tick.
			if (hungry && !using) startOrResumeChain(mc);
			return;
		}

		if (!hungry) {
			if (useKeyHeld) releaseUse(mc);
			stopAndRestore(mc); return;
		}

		// Safety: re-assert the held use key if it was dropped
		holdUse(mc);

		// An item is in use, so the chain is progressing; reset the stall counter.
		if (using) { idleTicks = 0; return; }

		ensureBestSelection(mc);

		if (!hasAnyEdible(p)) {
			if (useKeyHeld) releaseUse(mc);
			stopAndRestore(mc); return;
		}

		// Fishing rod (main) + edible (off): temporarily release RMB to switch eat hand
		if (isMainHandFishingRod(p) && isOffhandEdible(p)) {
			if (useKeyHeld) releaseUse(mc);
			if (mc.f_91072_ != null) {
				mc.f_91072_.m_233721_(p, InteractionHand.OFF_HAND);
			}
			holdUse(mc); idleTicks = 0; return;
		}

		// Nudge occasionally if stuck
		idleTicks++;
		if (idleTicks > 20) {
			if (mc.f_91072_ != null) {
				mc.f_91072_.m_233721_(p, chooseBestHandForNudge(p));
			}
			idleTicks = 0;
		}
	}

	private static void startOrResumeChain(Minecraft mc) {
		LocalPlayer p = mc.f_91074_; if (p == null) return;
		// Starting while an item is already in use would interrupt it.
		if (p.m_6117_()) return;

		InteractionHand hand = pickStartHand(mc);
		if (hand == null) return;

		// Eating from the off hand while a fishing rod is in the main hand: release the held use key first
		if (hand == InteractionHand.OFF_HAND && isMainHandFishingRod(p) && useKeyHeld) releaseUse(mc);
		if (mc.f_91072_ != null) {
			mc.f_91072_.m_233721_(p, hand);
		}
		holdUse(mc); chaining = true; idleTicks = 0;
	}

	/**
	 * Priority is off hand, then main hand, then the first allowed hotbar slot 0–8, which becomes
	 * the selected slot. Example: off hand empty, main hand not edible, slot 4 allowed: slot 4 is
	 * selected, the old slot goes into prevSelectedSlot, and MAIN_HAND is returned.
	 */
	private static InteractionHand pickStartHand(Minecraft mc) {
		LocalPlayer p = mc.f_91074_;
		if (isEdibleAllowed(p.m_21206_())) return InteractionHand.OFF_HAND;
		if (isEdibleAllowed(p.m_21205_())) return InteractionHand.MAIN_HAND;
		for (int slot = 0; slot < 9; slot++) {
			ItemStack s = p.m_150109_().m_8020_(slot);
			if (isEdibleAllowed(s)) {
				if (prevSelectedSlot == -1) prevSelectedSlot = p.m_150109_().f_35977_;
				p.m_150109_().f_35977_ = slot; return InteractionHand.MAIN_HAND;
			}
		}
		return null;
	}

	/**
	 * Same search order as pickStartHand, used mid-chain to move onto a new slot when the current
	 * stack runs out.
	 */
	private static void ensureBestSelection(Minecraft mc) {
		LocalPlayer p = mc.f_91074_;
		if (isEdibleAllowed(p.m_21206_())) return;
		if (isEdibleAllowed(p.m_21205_())) return;
		for (int slot = 0; slot < 9; slot++) {
			ItemStack s = p.m_150109_().m_8020_(slot);
			if (isEdibleAllowed(s)) {
				if (prevSelectedSlot == -1) prevSelectedSlot = p.m_150109_().f_35977_;
				p.m_150109_().f_35977_ = slot; return;
			}
		}
	}

	private static InteractionHand chooseBestHandForNudge(LocalPlayer p) {
		if (isEdibleAllowed(p.m_21206_())) return InteractionHand.OFF_HAND;
		return InteractionHand.MAIN_HAND;
	}

	/**
	 * Checks only the two hands and hotbar slots 0–8; items elsewhere in the inventory don't
	 * count.
	 */
	private static boolean hasAnyEdible(LocalPlayer p) {
		if (isEdibleAllowed(p.m_21206_())) return true;
		if (isEdibleAllowed(p.m_21205_())) return true;
		for (int slot = 0; slot < 9; slot++) if (isEdibleAllowed(p.m_150109_().m_8020_(slot))) return true;
		return false;
	}

	/**
	 * Rejects null, empty, non-qualifying and zero-count stacks, and any item the config
	 * blacklists.
	 */
	private static boolean isEdibleAllowed(ItemStack stack) {
		if (stack == null || stack.m_41619_()) return false;
		if (!stack.m_41614_()) return false;
		if (stack.m_41613_() <= 0) return false;
		return !ConfigManager.isBlacklisted(stack.m_41720_());
	}

	private static boolean isUserHoldingUse(Minecraft mc) {
		return mc != null && mc.f_91066_ != null && mc.f_91066_.f_92095_ != null
				&& mc.f_91066_.f_92095_.m_90857_() && !useKeyHeld;
	}

	private static boolean isMainHandFishingRod(LocalPlayer p) {
		ItemStack main = p.m_21205_();
		return main != null && main.m_41720_() instanceof FishingRodItem;
	}

	private static boolean isOffhandEdible(LocalPlayer p) { return isEdibleAllowed(p.m_21206_()); }

	private static void holdUse(Minecraft mc) {
		// Presses only when the key is not already down, so a key the player is holding is never
		// claimed and useKeyHeld stays false.
		if (!useKeyHeld && mc != null && mc.f_91066_ != null && mc.f_91066_.f_92095_ != null && !mc.f_91066_.f_92095_.m_90857_()) {
			mc.f_91066_.f_92095_.m_7249_(true); useKeyHeld = true;
		}
	}

	private static void releaseUse(Minecraft mc) {
		if (useKeyHeld && mc != null && mc.f_91066_ != null && mc.f_91066_.f_92095_ != null) {
			mc.f_91066_.f_92095_.m_7249_(false); useKeyHeld = false;
		}
	}

	private static void stopAndRestore(Minecraft mc) {
		releaseUse(mc);
		LocalPlayer p = mc.f_91074_;
		// Puts the original slot back only if it changed, then clears chain state; pausedByScreen
		// is left untouched.
		if (p != null && prevSelectedSlot != -1 && p.m_150109_().f_35977_ != prevSelectedSlot) {
			p.m_150109_().f_35977_ = prevSelectedSlot;
		}
		prevSelectedSlot = -1; chaining = false; pausedByUserRMB = false; idleTicks = 0;
	}

	private static boolean isSurvival(Minecraft mc) {
		return mc != null && mc.f_91072_ != null && mc.f_91072_.m_105295_() == GameType.SURVIVAL;
	}

	private static void notifyToggle(Minecraft mc, boolean state) {
		if (mc != null && mc.f_91074_ != null) {
			mc.f_91074_.m_5661_(Component.m_237113_(state ? "[ZynAutoEat] Enabled" : "[ZynAutoEat] Disabled"), true);
		}
	}
}
