// Starts the Fabric half as Fabric Loader does, inside the stand-in client from stubs/, and plays a hungry player for a while.
import java.nio.file.Files;
import java.nio.file.Path;

import net.cyledor.zynautoeat.ZynAutoEat;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.lwjgl.glfw.GLFW;

public class FabricExample {
    private static class_310 client;
    private static int tick;
    private static String last = "";

    public static void main(String[] args) throws Exception {
        // The constructor records this as the instance class_310.method_1551 returns and opens the
        // shared window, both in place before the client initializer runs.
        client = new class_310();
        new ZynAutoEat().onInitializeClient(); // what Fabric Loader does with the client entrypoint
        client.field_1687 = new Object();
        class_1657 player = new class_1657();
        client.field_1724 = player;
        // 4 is below class_1657.FULL (20), and method_7332(false) lets a player eat only while
        // hunger is below 20.
        player.hunger = 4;
        player.inventory.hotbar[0] = new class_1799(class_1802.field_8511, 4); // rotten flesh: blacklisted
        player.inventory.hotbar[3] = new class_1799(class_1802.field_8229, 2); // bread
        player.inventory.hotbar[5] = new class_1799(class_1802.field_8176, 2); // steak
        System.out.println("A hungry survival player holds rotten flesh; bread and steak are in the hotbar.");
        run(200);

        System.out.println("H pressed; the player gets hungry again.");
        // With no screen open, key adds one pending press to each registered binding on H; it is
        // used up when that binding's method_1436 is next read.
        client.key(GLFW.GLFW_KEY_H);
        player.hunger = 12;
        run(60);
        System.out.println("H pressed again.");
        client.key(GLFW.GLFW_KEY_H);
        run(60);

        System.out.println("J pressed: the blacklist screen, as drawn text (y| texts left to right):");
        client.key(GLFW.GLFW_KEY_J);
        run(1);
        // draw reads field_1755 without a null check, so a screen must be open by now.
        class_332 screen = client.draw();
        System.out.print(screen);
        class_332.Drawn toggle = screen.onRowOf("Spider Eye", "YES|NO");
        System.out.println("Clicking the toggle of Spider Eye, then typing \"pot\" into the search box:");
        click(toggle);
        click(screen.find("Search foods\u2026"));
        client.type("pot");
        run(1);
        System.out.print(client.draw());
        System.out.println("config/zynautoeat.json:");
        // The path resolves against the working directory; if the file is missing, readString
        // throws and main ends with that exception.
        System.out.println(Files.readString(Path.of("config/zynautoeat.json")));
    }

    /**
     * Presses the left button (0) one pixel right of and below where the text was drawn, so the
     * point lands inside the widget that drew it.
     */
    private static void click(class_332.Drawn at) {
        client.field_1755.method_25402(at.x() + 1, at.y() + 1, 0);
    }

    private static void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
            tick++;
            String now = state(client.field_1724);
            if (!now.equals(last)) System.out.printf("tick %3d  %s%n", tick, now);
            last = now;
        }
    }

    private static String state(class_1657 p) {
        StringBuilder hotbar = new StringBuilder();
        for (class_1799 s : p.inventory.hotbar) {
            if (!s.method_7960()) hotbar.append(' ').append(name(s)).append('x').append(s.method_7947());
        }
        return "slot " + p.inventory.field_7545 + (p.method_6115() ? " eating " : " holding ") + name(p.method_6047())
                + "  hunger " + p.hunger + "  hotbar:" + hotbar + "  action bar: " + p.actionBar;
    }

    /**
     * An empty stack reads as nothing; otherwise the translation key loses its prefix, so a key
     * item.minecraft.bread prints as bread.
     */
    private static String name(class_1799 s) {
        return s.method_7960() ? "nothing" : s.method_7909().method_7876().replace("item.minecraft.", "");
    }
}
