/*
 * Presses J before each test to open the blacklist screen in the Forge half, then finds, clicks,
 * scrolls and types at the texts the screen records as drawn. It checks the results on screen, in
 * the saved JSON and through ConfigManager. The config file is deleted once, so tests begin from
 * the mod's defaults, but saved changes carry into later tests.
 */
package net.cyledor.zynautoeat.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The blacklist screen as J opens it in the Forge half started by the stand-in loader, clicked and typed at where it is drawn. */
class ForgeScreenTest {
	static Minecraft mc;

	@BeforeAll
	static void start() throws Exception {
		// Without a file the mod loads its defaults.
		Files.deleteIfExists(Path.of("config/zynautoeat.json"));
		mc = new Minecraft();
		ModLoader.load();
		mc.f_91073_ = new Object();
		// One shared player; the Done test alters its hunger and slot 0.
		mc.f_91074_ = new LocalPlayer();
	}

	@BeforeEach
	void pressJ() {
		// Clears any screen left from the last test so J opens the blacklist screen fresh; the
		// tick lets the mod handle the key.
		mc.m_91152_(null);
		mc.key(GLFW.GLFW_KEY_J);
		mc.tick();
	}

	static GuiGraphics screen() {
		return mc.draw();
	}

	static void click(GuiGraphics.Drawn at) {
		// The point one pixel inside the text's position falls within its widget, and 0 is the
		// left button.
		mc.f_91080_.m_6375_(at.x() + 1, at.y() + 1, 0);
	}

	static void click(String text) {
		click(screen().find(text));
	}

	static GuiGraphics.Drawn toggleOf(String food) {
		// The YES or NO drawn within 14 pixels vertically of the label, which is that row's
		// toggle.
		return screen().onRowOf(food, "YES|NO");
	}

	static void scroll(double notches) {
		// The point 200,150 sits over the list in the 427 by 240 scaled window; negative notches
		// scroll down.
		mc.f_91080_.mouseScrolled(200, 150, notches);
	}

	static boolean drawn(String text) {
		return screen().drawn.stream().anyMatch(d -> d.text().equals(text));
	}

	static Object saved(String id) throws Exception {
		// Looks up the registry-form key "minecraft:" plus the id; JSON booleans come back as
		// Boolean, and an unsaved key gives null.
		return new Gson().fromJson(Files.readString(Path.of("config/zynautoeat.json")), Map.class).get("minecraft:" + id);
	}

	@Test
	void tabsSwitchTheListAndMarkTheActiveOne() {
		assertTrue(drawn("\u25cf Danger"));
		click("Super");
		assertTrue(drawn("\u25cf Super") && drawn("Danger") && drawn("Super Foods") && drawn("Golden Apple"));
		assertFalse(drawn("Rotten Flesh"));
	}

	@Test
	void aRowToggleFlipsItsEntryAndSavesAtOnce() throws Exception {
		// Earlier tests may have changed this entry, so its state is read first and the click must
		// invert it on screen, on disk and in ConfigManager, which takes the item itself here.
		String before = toggleOf("Spider Eye").text();
		click(toggleOf("Spider Eye"));
		boolean now = before.equals("NO");
		assertEquals(now ? "YES" : "NO", toggleOf("Spider Eye").text());
		assertEquals(now, saved("spider_eye"));
		assertEquals(now, ConfigManager.isBlacklisted(Items.f_42591_));
	}

	@Test
	void blacklistAllAndAllowAllSetTheWholeTab() throws Exception {
		click("Normal");
		// Blacklist All covers the whole tab, including beetroot soup out of view, and flips the
		// button to Allow All.
		click("Blacklist All");
		assertTrue(drawn("Allow All"));
		assertEquals("YES", toggleOf("Raw Beef").text());
		assertEquals(true, saved("beetroot_soup"));
		click("Allow All");
		assertTrue(drawn("Blacklist All"));
		assertEquals(false, saved("beetroot_soup"));
		assertEquals(false, saved("bread"));
	}

	@Test
	void searchFiltersTheActiveTabAsTheUserTypesAndKeepsTheScroll() {
		click("Normal");
		// Scrolled three notches, the header stays hidden after typing "cooked", showing the
		// filter keeps the offset.
		scroll(-3);
		click("Search foods\u2026");
		mc.type("cooked");
		mc.tick();
		assertFalse(drawn("Normal Foods"));   // still scrolled past the header
		assertFalse(drawn("Steak") || drawn("Raw Beef"));
		assertTrue(drawn("Cooked Mutton"));
	}

	@Test
	void theWheelScrollsTheListWithinItsContent() {
		click("Normal");
		assertTrue(drawn("Raw Beef"));
		// Ten notches bring Raw Cod in place of Raw Beef; a thousand either way must clamp at the
		// last food and at the header.
		scroll(-10);
		assertFalse(drawn("Raw Beef"));
		assertTrue(drawn("Raw Cod"));
		scroll(-1000);
		assertTrue(drawn("Beetroot Soup"));
		scroll(1000);
		assertTrue(drawn("Normal Foods"));
	}

	@Test
	void resetRestoresTheDefaultsSavesAndSaysSo() throws Exception {
		// Blacklisting Super first moves golden apple off its default, so Reset must put it back
		// to allowed in the file.
		click("Super");
		click("Blacklist All");
		click("Reset");
		assertEquals(false, saved("golden_apple"));
		assertEquals(true, saved("rotten_flesh"));
		assertEquals("[ZynAutoEat] Settings reset to defaults", mc.f_91074_.actionBar.toString());
	}

	@Test
	void doneClosesTheScreenAndAutoEatResumes() {
		// One tick at hunger 10 starts eating; J plus two ticks opens the screen and stops it;
		// Done must clear the screen so the next tick resumes.
		mc.m_91152_(null);
		LocalPlayer p = mc.f_91074_;
		p.hunger = 10;
		p.inventory.hotbar[0] = new ItemStack(Items.f_42580_);
		mc.tick();
		assertTrue(p.m_6117_());
		mc.key(GLFW.GLFW_KEY_J);
		mc.tick();
		mc.tick();
		assertFalse(p.m_6117_());

		click("Done");
		assertNull(mc.f_91080_);
		mc.tick();
		assertTrue(p.m_6117_());
		// Leaves the shared player full for a tick so the mod lets go.
		p.hunger = 20;
		mc.tick();
	}
}
