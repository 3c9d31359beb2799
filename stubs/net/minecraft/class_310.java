// Stand-in for Minecraft 1.20.1's client, MinecraftClient (Fabric intermediary names); the host side drives it tick by tick.
package net.minecraft;

import com.mojang.blaze3d.platform.Window;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;

    public Object field_1687;          // the world: the mod only asks whether there is one
    public class_1657 field_1724;      // the player
    public class_437 field_1755;       // the open screen
    public final InteractionManager field_1761 = new InteractionManager();
    public final Options field_1690 = new Options();
    public final class_327 field_1772 = new class_327();
    private final Window window = Window.get();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public Window method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.scaledWidth(), window.scaledHeight());
    }

    /** One game tick: input, the open screen, the item in use, then the END_CLIENT_TICK handlers. */
    public void tick() {
        GLFW.glfwPollEvents();
        if (field_1755 != null) field_1755.method_25393();
        if (field_1724 != null) field_1724.tickUsing(field_1690.field_1904.method_1434());
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }

    /** A key pressed and let go: it goes to the open screen, else counts one press for each binding on it. */
    public void key(int keyCode) {
        if (field_1755 != null) field_1755.method_25404(keyCode, 0, 0);
        else class_304.press(keyCode);
    }

    public void type(String chars) {
        for (char c : chars.toCharArray()) field_1755.charTyped(c);
    }

    /** Draws the open screen into a renderer that records its text. */
    public class_332 draw() {
        class_332 g = new class_332();
        field_1755.method_25394(g, 0, 0, 0);
        return g;
    }

    public static class Options {
        public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.MOUSE,
                GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    }

    public static class InteractionManager {
        public class_1934 gameMode = class_1934.field_9215;

        public class_1934 method_2920() {
            return gameMode;
        }

        public void method_2919(class_1657 player, class_1268 hand) {
            player.use(hand);
        }
    }
}
