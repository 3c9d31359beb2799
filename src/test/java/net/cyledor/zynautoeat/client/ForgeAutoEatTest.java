/*
 * Starts the mod through ModLoader.load() in a test client and ticks it to check how auto-eating
 * chooses, eats, stops and yields. Each test checks hunger, stack counts, the selected slot and
 * whether use is held. The config file, written once before loading, blacklists bread for the
 * whole class. A new player at hunger 6 is made before each test, and tick counts are sized
 * against the player's 32-tick bite.
 */
package net.cyledor.zynautoeat.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The Forge half started by the stand-in loader, in the stand-in client; bread is blacklisted by the config file. */
class ForgeAutoEatTest {
	static Minecraft mc;
	LocalPlayer p;

	@BeforeAll
	static void start() throws Exception {
		Files.createDirectories(Path.of("config"));
		// The key has the registry form "minecraft:" plus the id, and must be on disk before
		// ModLoader.load() so that loading is what blacklists bread.
		Files.writeString(Path.of("config/zynautoeat.json"), "{\"minecraft:bread\": true}");
		mc = new Minecraft();
		ModLoader.load();
		mc.f_91073_ = new Object();
	}

	@BeforeEach
	void freshPlayer() {
		// The client is shared and nothingHappensInCreative sets creative, so survival is set back
		// before every test.
		mc.f_91072_.gameType = GameType.SURVIVAL;
		mc.f_91074_ = p = new LocalPlayer();
		ticks(1); // a full player: the mod lets go of anything left from the test before
		// Set after the settling tick so the player has 14 points of room to eat.
		p.hunger = 6;
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++) mc.tick();
	}

	ItemStack give(int slot, ItemStack stack) {
		// Returns the very stack placed, so its count can be read after the mod eats from it.
		return p.inventory.hotbar[slot] = stack;
	}

	boolean useHeld() {
		return mc.f_91066_.f_92095_.m_90857_();
	}

	@Test
	void loadKeepsTheSavedBlacklist() {
		// Three 32-tick bites fit in 100 ticks, so all 3 remaining proves the file's blacklist was
		// applied.
		ItemStack bread = give(0, new ItemStack(Items.f_42406_, 3));
		ticks(100);
		assertEquals(3, bread.m_41613_());
		assertEquals(6, p.hunger);
	}

	@Test
	void hTogglesAndTurningOffLetsGoAndPutsTheSlotBack() {
		give(4, new ItemStack(Items.f_42580_, 2));
		// Within five ticks the mod must have selected slot 4 and started eating.
		ticks(5);
		assertTrue(p.m_6117_());
		assertEquals(4, p.inventory.f_35977_);

		// Disabling must show the message, release use, stop eating and reselect slot 0, the slot
		// held before the mod moved; enabling must restart within two ticks.
		mc.key(GLFW.GLFW_KEY_H);
		ticks(2);
		assertEquals("[ZynAutoEat] Disabled", p.actionBar.toString());
		assertFalse(useHeld());
		assertFalse(p.m_6117_());
		assertEquals(0, p.inventory.f_35977_);

		mc.key(GLFW.GLFW_KEY_H);
		ticks(2);
		assertEquals("[ZynAutoEat] Enabled", p.actionBar.toString());
		assertTrue(p.m_6117_());
	}

	@Test
	void eatsUntilFullThenLetsGoAndPutsTheSlotBack() {
		// Starting on slot 1 proves that slot, not 0, is restored. Reaching 20 from 6 at 4 per
		// apple goes 6, 10, 14, 18, 20 (capped), so 1 of 5 is left.
		p.inventory.f_35977_ = 1;
		ItemStack apples = give(6, new ItemStack(Items.f_42410_, 5));
		ticks(300);
		assertEquals(20, p.hunger);
		assertEquals(1, apples.m_41613_());
		assertFalse(useHeld());
		assertEquals(1, p.inventory.f_35977_);
	}

	@Test
	void choosesOffHandThenMainHandThenTheFirstHotbarSlotWithAllowedFood() {
		// 40 ticks finish one bite (32) but not two (64), so only the chosen stack drops; the off
		// hand wins over the selected slot.
		p.offHand = new ItemStack(Items.f_42410_);
		ItemStack steak = give(0, new ItemStack(Items.f_42580_));
		ticks(40);
		assertEquals(0, p.offHand.m_41613_());
		assertEquals(1, steak.m_41613_());

		freshPlayer();
		// No off-hand food: the selected slot 0 wins over slot 7.
		steak = give(0, new ItemStack(Items.f_42580_));
		ItemStack apple = give(7, new ItemStack(Items.f_42410_));
		ticks(40);
		assertEquals(0, steak.m_41613_());
		assertEquals(1, apple.m_41613_());

		// Slot 0 is selected but not food, so the search must skip the non-food and both
		// blacklisted stacks and take slot 5, the first allowed one, before slot 6.
		freshPlayer();
		give(0, new ItemStack(Items.FISHING_ROD));   // not food
		give(2, new ItemStack(Items.f_42583_));      // rotten flesh: blacklisted by default
		give(3, new ItemStack(Items.f_42406_));      // bread: blacklisted by the file
		ItemStack carrot = give(5, new ItemStack(Items.f_42619_));
		apple = give(6, new ItemStack(Items.f_42410_));
		ticks(40);
		assertEquals(0, carrot.m_41613_());
		assertEquals(1, apple.m_41613_());
	}

	@Test
	void nothingHappensInCreative() {
		// Even hungry with food selected, creative must see no eating for 50 ticks.
		mc.f_91072_.gameType = GameType.CREATIVE;
		give(0, new ItemStack(Items.f_42580_));
		ticks(50);
		assertFalse(p.m_6117_());
		assertEquals(6, p.hunger);
	}

	@Test
	void withAFishingRodInTheMainHandItEatsFromTheOffHand() {
		// Non-food in the selected slot sends the mod to the off hand; two apples at 4 each take 6
		// to 14.
		give(0, new ItemStack(Items.FISHING_ROD));
		p.offHand = new ItemStack(Items.f_42410_, 2);
		ticks(150);
		assertEquals(0, p.offHand.m_41613_());
		assertEquals(14, p.hunger);
	}

	@Test
	void stopsWhenNoAllowedFoodIsLeftAndPutsTheSlotBack() {
		// Slot 2 starts selected; blacklisted rotten flesh is passed over, the one apple gives 6
		// to 10, and with nothing allowed left the mod must let go and reselect slot 2.
		p.inventory.f_35977_ = 2;
		give(0, new ItemStack(Items.f_42583_, 5));
		give(8, new ItemStack(Items.f_42410_));
		ticks(100);
		assertEquals(10, p.hunger);
		assertFalse(useHeld());
		assertEquals(2, p.inventory.f_35977_);
	}

	@Test
	void aScreenPausesTheChainAndClosingItResumes() {
		give(0, new ItemStack(Items.f_42580_, 2));
		ticks(5);
		// Opening a screen mid-bite must release use so no bite completes in 40 ticks; closing it
		// with null resumes within two ticks.
		mc.m_91152_(new Screen(Component.m_237113_("Inventory")) { });
		ticks(40);
		assertFalse(useHeld());
		assertFalse(p.m_6117_());
		assertEquals(6, p.hunger);

		mc.m_91152_(null);
		ticks(2);
		assertTrue(p.m_6117_());
	}

	@Test
	void theUsersOwnUseKeyTakesOverUntilReleased() {
		KeyMapping use = mc.f_91066_.f_92095_;
		give(0, new ItemStack(Items.f_42580_, 2));
		// Holding use by hand keeps the mod out for 30 ticks; once released, the mod holds use
		// again within two ticks.
		use.m_7249_(true);
		ticks(30);
		assertEquals(6, p.hunger);
		assertFalse(p.m_6117_());

		use.m_7249_(false);
		ticks(2);
		assertTrue(useHeld());
		assertTrue(p.m_6117_());
	}

	@Test
	void theRightMouseButtonTakesOverUntilReleased() throws Exception {
		give(0, new ItemStack(Items.f_42580_, 2));
		ticks(5);
		// The real pointer and button are driven, so a display is required and the window must sit
		// under the pointer.
		Robot mouse = new Robot();
		mouse.mouseMove(100, 100); // over the stand-in window, which sits at 0,0
		mouse.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		awaitRightButton(GLFW.GLFW_PRESS);
		ticks(40);
		assertFalse(useHeld());
		assertEquals(6, p.hunger);

		mouse.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		awaitRightButton(GLFW.GLFW_RELEASE);
		ticks(1);
		assertTrue(p.m_6117_());
	}

	static void awaitRightButton(int state) throws InterruptedException {
		// Waits at most 400 × 5 ms, about 2 s, pumping GLFW events so the press or release is
		// seen; on timeout it simply returns and the assertions decide.
		long window = mc.m_91268_().m_85439_();
		for (int i = 0; i < 400 && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) != state; i++) {
			Thread.sleep(5);
			GLFW.glfwPollEvents();
		}
	}
}
