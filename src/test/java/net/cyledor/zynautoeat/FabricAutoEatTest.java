/*
 * Runs the mod's client entrypoint inside a test client, one tick at a time, and checks four
 * things: hunger, stack counts, the selected hotbar slot and whether use is held. From these it
 * confirms the mod picks allowed food in a fixed order and eats until full. It also confirms the
 * mod stays out in creative, while a screen is open and while the user holds the use key or the
 * right mouse button. The config file is written once before the mod starts, so every test shares
 * one blacklist, and each test gets a new player at hunger 6.
 */
package net.cyledor.zynautoeat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The Fabric half started as Fabric Loader starts it, in the stand-in client; bread is blacklisted by the config file. */
class FabricAutoEatTest {
    static class_310 client;
    class_1657 p;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(Path.of("config"));
        // The key has the form class_1792.method_7876 builds ("item.minecraft." plus the id), and
        // the file must exist before onInitializeClient so that loading it is what blacklists
        // bread.
        Files.writeString(Path.of("config/zynautoeat.json"), "{\"item.minecraft.bread\": true}");
        client = new class_310();
        // Initializes the mod once for the whole class; what it registers then runs on every later
        // client.tick().
        new ZynAutoEat().onInitializeClient();
        client.field_1687 = new Object();
    }

    @BeforeEach
    void freshPlayer() {
        // The client outlives each test and nothingHappensInCreative switches it to creative, so
        // the game mode is put back here first.
        client.field_1761.gameMode = class_1934.field_9215;
        client.field_1724 = p = new class_1657();
        ticks(1); // a full player: the mod lets go of anything left from the test before
        // Set after the tick: at 6 of 20, method_7332 lets the player eat, and there is room for
        // 14 points of food.
        p.hunger = 6;
    }

    /**
     * The player finishes a bite after 32 ticks (EAT_TICKS), so the tick counts in the tests are
     * chosen against that.
     */
    void ticks(int n) {
        for (int i = 0; i < n; i++) client.tick();
    }

    /**
     * Writes straight into the hotbar array and returns the same stack, so a test can watch its
     * count fall as the mod eats from it.
     */
    class_1799 give(int slot, class_1799 stack) {
        return p.inventory.hotbar[slot] = stack;
    }

    /**
     * True while the use binding is down, whoever pressed it; tests read it to see that the mod
     * let go.
     */
    boolean useHeld() {
        return client.field_1690.field_1904.method_1434();
    }

    @Test
    void loadKeepsTheSavedBlacklist() {
        // Bread in the selected slot 0 would allow three 32-tick bites in 100 ticks, yet all 3
        // must stay and hunger stay 6, because the file blacklists bread.
        class_1799 bread = give(0, new class_1799(class_1802.field_8229, 3));
        ticks(100);
        assertEquals(3, bread.method_7947());
        assertEquals(6, p.hunger);
    }

    @Test
    void hTogglesAndTurningOffLetsGoAndPutsTheSlotBack() {
        give(4, new class_1799(class_1802.field_8176, 2));
        // Five ticks are enough for the mod to move the selection from 0 to slot 4 and start
        // eating.
        ticks(5);
        assertTrue(p.method_6115());
        assertEquals(4, p.inventory.field_7545);

        // Turning off must release use, stop eating and restore slot 0, the selection from before
        // the mod switched; turning back on must restart eating within two ticks.
        client.key(GLFW.GLFW_KEY_H);
        ticks(2);
        assertEquals("[ZynAutoEat] Disabled", p.actionBar.toString());
        assertFalse(useHeld());
        assertFalse(p.method_6115());
        assertEquals(0, p.inventory.field_7545);

        client.key(GLFW.GLFW_KEY_H);
        ticks(2);
        assertEquals("[ZynAutoEat] Enabled", p.actionBar.toString());
        assertTrue(p.method_6115());
    }

    @Test
    void eatsUntilFullThenLetsGoAndPutsTheSlotBack() {
        // Slot 1 is selected so the end shows the mod restores it, not 0. Other tests expect two
        // apples to take 6 to 14, so 4 each: 6, 10, 14, 18, then 22 capped at 20 uses four of the
        // 5.
        p.inventory.field_7545 = 1;
        class_1799 apples = give(6, new class_1799(class_1802.field_8279, 5));
        ticks(300);
        assertEquals(20, p.hunger);
        assertEquals(1, apples.method_7947());
        assertFalse(useHeld());
        assertEquals(1, p.inventory.field_7545);
    }

    @Test
    void choosesOffHandThenMainHandThenTheFirstHotbarSlotWithAllowedFood() {
        // Each case runs 40 ticks, enough to finish one 32-tick bite but not two (64), so only the
        // chosen stack loses an item; here the off hand beats the selected slot 0.
        p.offHand = new class_1799(class_1802.field_8279);
        class_1799 steak = give(0, new class_1799(class_1802.field_8176));
        ticks(40);
        assertEquals(0, p.offHand.method_7947());
        assertEquals(1, steak.method_7947());

        // Resets to a new hungry player between cases inside one test.
        freshPlayer();
        // Without off-hand food, the selected slot 0 beats the apple in slot 7.
        steak = give(0, new class_1799(class_1802.field_8176));
        class_1799 apple = give(7, new class_1799(class_1802.field_8279));
        ticks(40);
        assertEquals(0, steak.method_7947());
        assertEquals(1, apple.method_7947());

        // The selected slot 0 holds no food, so the mod scans the hotbar, passes the non-food and
        // both blacklisted stacks, and must take slot 5 before slot 6.
        freshPlayer();
        give(0, new class_1799(class_1802.FISHING_ROD));                 // not food
        give(2, new class_1799(class_1802.field_8511));                  // rotten flesh: blacklisted by default
        give(3, new class_1799(class_1802.field_8229));                  // bread: blacklisted by the file
        class_1799 carrot = give(5, new class_1799(class_1802.field_8179));
        apple = give(6, new class_1799(class_1802.field_8279));
        ticks(40);
        assertEquals(0, carrot.method_7947());
        assertEquals(1, apple.method_7947());
    }

    @Test
    void nothingHappensInCreative() {
        client.field_1761.gameMode = class_1934.CREATIVE;
        give(0, new class_1799(class_1802.field_8176));
        ticks(50);
        assertFalse(p.method_6115());
        assertEquals(6, p.hunger);
    }

    @Test
    void withAFishingRodInTheMainHandItEatsFromTheOffHand() {
        // The rod fills the selected slot and is not food, so the off hand is eaten from: two
        // apples, 6 to 14, within 150 ticks.
        give(0, new class_1799(class_1802.FISHING_ROD));
        p.offHand = new class_1799(class_1802.field_8279, 2);
        ticks(150);
        assertEquals(0, p.offHand.method_7947());
        assertEquals(14, p.hunger);
    }

    @Test
    void stopsWhenNoAllowedFoodIsLeftAndPutsTheSlotBack() {
        // Slot 2 is selected to show it comes back. The 5 rotten flesh are blacklisted by default,
        // so only the one apple is eaten (6 to 10); then, though still hungry, the mod must let
        // go.
        p.inventory.field_7545 = 2;
        give(0, new class_1799(class_1802.field_8511, 5));
        give(8, new class_1799(class_1802.field_8279));
        ticks(100);
        assertEquals(10, p.hunger);
        assertFalse(useHeld());
        assertEquals(2, p.inventory.field_7545);
    }

    @Test
    void aScreenPausesTheChainAndClosingItResumes() {
        give(0, new class_1799(class_1802.field_8176, 2));
        ticks(5);
        // Any screen must release use while eating; in 40 ticks no bite completes, so hunger stays
        // 6, and clearing the screen with null resumes eating within two ticks.
        client.method_1507(new class_437(class_2561.method_30163("Inventory")) { });
        ticks(40);
        assertFalse(useHeld());
        assertFalse(p.method_6115());
        assertEquals(6, p.hunger);

        client.method_1507(null);
        ticks(2);
        assertTrue(p.method_6115());
    }

    @Test
    void theUsersOwnUseKeyTakesOverUntilReleased() {
        class_304 use = client.field_1690.field_1904;
        give(0, new class_1799(class_1802.field_8176, 2));
        // While the test itself holds use, the mod must not eat for 30 ticks; after release it
        // takes use back within two ticks.
        use.method_23481(true);
        ticks(30);
        assertEquals(6, p.hunger);
        assertFalse(p.method_6115());

        use.method_23481(false);
        ticks(2);
        assertTrue(useHeld());
        assertTrue(p.method_6115());
    }

    @Test
    void theRightMouseButtonTakesOverUntilReleased() throws Exception {
        give(0, new class_1799(class_1802.field_8176, 2));
        ticks(5);
        // java.awt.Robot moves the real pointer and presses the real button, so this needs a
        // display with the window under the pointer.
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
        assertTrue(p.method_6115());
    }

    static void awaitRightButton(int state) throws InterruptedException {
        // Polls up to 400 times, 5 ms apart (about 2 s), until GLFW reports the wanted state;
        // glfwPollEvents lets GLFW take in the event. It returns quietly on timeout, leaving the
        // assertions to decide.
        long window = client.method_22683().method_4490();
        for (int i = 0; i < 400 && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) != state; i++) {
            Thread.sleep(5);
            GLFW.glfwPollEvents();
        }
    }
}
