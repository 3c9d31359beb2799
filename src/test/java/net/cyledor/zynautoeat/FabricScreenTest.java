/*
 * Opens the mod's blacklist screen with J before each test and works it only through what gets
 * drawn. Labels are found by their text in the recorded draw calls and clicked just inside their
 * position, and the list is scrolled with the wheel and typed into. Results are checked on screen,
 * in the saved JSON file and through ConfigManager. The config file is deleted once, so the class
 * starts from the mod's defaults. Each saved change stays for later tests, which is why some tests
 * read the current state before acting.
 */
package net.cyledor.zynautoeat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The blacklist screen as J opens it in the started Fabric half, clicked and typed at where it is drawn. */
class FabricScreenTest {
    static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        // With no file, whatever the mod loads are its defaults.
        Files.deleteIfExists(Path.of("config/zynautoeat.json"));
        client = new class_310();
        new ZynAutoEat().onInitializeClient();
        client.field_1687 = new Object();
        // One player serves the whole class; doneGoesBackToTheGameAndAutoEatResumes changes its
        // hunger and hotbar.
        client.field_1724 = new class_1657();
    }

    @BeforeEach
    void pressJ() {
        // Closes any screen the previous test left open, so J opens the blacklist screen afresh;
        // one tick lets the mod act on the key.
        client.method_1507(null);
        client.key(GLFW.GLFW_KEY_J);
        client.tick();
    }

    /**
     * Draws the current screen and returns the recorded texts with their positions, so lookups see
     * the state after the last click or scroll.
     */
    static class_332 screen() {
        return client.draw();
    }

    /**
     * One pixel past the text's position lands inside the box it is drawn in; button 0 is the only
     * one Widget presses on.
     */
    static void click(class_332.Drawn at) {
        client.field_1755.method_25402(at.x() + 1, at.y() + 1, 0);
    }

    static void click(String text) {
        click(screen().find(text));
    }

    static class_332.Drawn toggleOf(String food) {
        // The first YES or NO within 14 pixels vertically of the food's label: the toggle on that
        // food's row.
        return screen().onRowOf(food, "YES|NO");
    }

    static void scroll(double notches) {
        // The point 200,150 lies inside the 427 by 240 scaled window, over the list; negative
        // notches move down, as theWheelScrollsTheListWithinItsContent shows.
        client.field_1755.method_25401(200, 150, notches);
    }

    static boolean drawn(String text) {
        return screen().drawn.stream().anyMatch(d -> d.text().equals(text));
    }

    static Object saved(String id) throws Exception {
        // Gson turns JSON booleans into Boolean, so results compare equal to true or false, and a
        // key never saved gives null.
        return new Gson().fromJson(Files.readString(Path.of("config/zynautoeat.json")), Map.class).get("item.minecraft." + id);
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
        // Earlier tests may have flipped this entry, so the state is read first and one click must
        // invert it on screen, in the file and in ConfigManager, which here takes the key
        // method_7876 gives.
        String before = toggleOf("Spider Eye").text();
        click(toggleOf("Spider Eye"));
        boolean now = before.equals("NO");
        assertEquals(now ? "YES" : "NO", toggleOf("Spider Eye").text());
        assertEquals(now, saved("spider_eye"));
        assertEquals(now, ConfigManager.isBlacklisted(class_1802.field_8680.method_7876()));
    }

    @Test
    void aSpaceTypedInTheSearchBoxLeavesTheLastClickedToggleAlone() throws Exception {
        // The toggle is clicked last before focus moves to the search box; Space then goes to the
        // box as a key press and a typed character, and must not press the toggle again.
        click(toggleOf("Spider Eye"));
        Object clicked = saved("spider_eye");
        click("Search foods\u2026");
        client.key(GLFW.GLFW_KEY_SPACE);
        client.type(" ");
        assertEquals(clicked, saved("spider_eye"));
    }

    @Test
    void blacklistAllAndAllowAllSetTheWholeTab() throws Exception {
        // Blacklist All must reach foods not scrolled into view, such as beetroot soup, and the
        // button then offers the reverse.
        click("Normal");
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
        // Three notches scroll past the header; typing "cooked" narrows the list live, and the
        // offset is kept, so the header stays hidden.
        scroll(-3);
        click("Search foods\u2026");
        client.type("cooked");
        client.tick();
        assertFalse(drawn("Normal Foods"));   // still scrolled past the header
        assertFalse(drawn("Steak") || drawn("Raw Beef"));
        assertTrue(drawn("Cooked Mutton"));
    }

    @Test
    void theWheelScrollsTheListWithinItsContent() {
        click("Normal");
        assertTrue(drawn("Raw Beef"));
        // Ten notches swap Raw Beef for Raw Cod; a thousand either way must stop at the ends of
        // the content, showing the last food or the header.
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
        click("Super");
        // Blacklisting the Super tab makes golden apple differ from its default, so Reset's effect
        // shows in the file.
        click("Blacklist All");
        click("Reset");
        assertEquals(false, saved("golden_apple"));
        assertEquals(true, saved("rotten_flesh"));
        assertEquals("[ZynAutoEat] Settings reset to defaults", client.field_1724.actionBar.toString());
    }

    @Test
    void doneGoesBackToTheGameAndAutoEatResumes() {
        // With no screen, one tick at hunger 10 with food in slot 0 starts eating; J and two ticks
        // open the screen and stop it; Done clears the screen and eating resumes on the next tick.
        client.method_1507(null);
        class_1657 p = client.field_1724;
        p.hunger = 10;
        p.inventory.hotbar[0] = new class_1799(class_1802.field_8176);
        client.tick();
        assertTrue(p.method_6115());
        client.key(GLFW.GLFW_KEY_J);
        client.tick();
        client.tick();
        assertFalse(p.method_6115());

        click("Done");
        assertNull(client.field_1755);
        client.tick();
        assertTrue(p.method_6115());
        // Leaves the shared player full for one tick, so the mod lets go before later tests reuse
        // it.
        p.hunger = 20;
        client.tick();
    }

    @Test
    void aResizeKeepsTheScroll() {
        click("Normal");
        scroll(-10);
        String before = screen().toString();
        // Re-runs the screen at its current size; the drawn rows, compared as text with their
        // heights, must match, so ten notches of scroll survive.
        client.field_1755.method_25410(client, client.field_1755.field_22789, client.field_1755.field_22790);
        assertEquals(before, screen().toString());
    }
}
