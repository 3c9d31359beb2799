// Starts the Forge half as Forge's loader does, inside the stand-in client from stubs/, and plays a hungry player for a while.
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoader;
import org.lwjgl.glfw.GLFW;

public class ForgeExample {
	private static Minecraft mc;
	private static int tick;
	private static String last = "";

	public static void main(String[] args) throws Exception {
		// The constructor records this as the instance Minecraft.m_91087_ returns and opens the
		// shared window, before ModLoader.load runs.
		mc = new Minecraft();
		ModLoader.load(); // constructs @Mod("zynautoeat"), registers its subscribers, posts RegisterKeyMappingsEvent
		mc.f_91073_ = new Object();
		LocalPlayer player = new LocalPlayer();
		mc.f_91074_ = player;
		player.hunger = 4;
		player.inventory.hotbar[0] = new ItemStack(Items.f_42583_, 4); // rotten flesh: blacklisted
		player.inventory.hotbar[3] = new ItemStack(Items.f_42406_, 2); // bread
		player.inventory.hotbar[5] = new ItemStack(Items.f_42580_, 2); // steak
		System.out.println("A hungry survival player holds rotten flesh; bread and steak are in the hotbar.");
		run(200);

		System.out.println("H pressed; the player gets hungry again.");
		// No screen is open, so the key adds a click to each KeyMapping on H and then posts
		// InputEvent.Key on the FORGE bus.
		mc.key(GLFW.GLFW_KEY_H);
		player.hunger = 12;
		run(60);
		System.out.println("H pressed again.");
		mc.key(GLFW.GLFW_KEY_H);
		run(60);

		System.out.println("J pressed: the blacklist screen, as drawn text (y| texts left to right):");
		mc.key(GLFW.GLFW_KEY_J);
		run(1);
		GuiGraphics screen = mc.draw();
		System.out.print(screen);
		GuiGraphics.Drawn toggle = screen.onRowOf("Spider Eye", "YES|NO");
		System.out.println("Clicking the toggle of Spider Eye, then typing \"pot\" into the search box:");
		click(toggle);
		// Screen's own m_6375_ focuses the first child that accepts the click, and keyPressed and
		// charTyped then go to that child, so this click decides where the typed text lands.
		click(screen.find("Search foods\u2026"));
		mc.type("pot");
		run(1);
		System.out.print(mc.draw());
		System.out.println("config/zynautoeat.json:");
		System.out.println(Files.readString(Path.of("config/zynautoeat.json")));
	}

	private static void click(GuiGraphics.Drawn at) {
		mc.f_91080_.m_6375_(at.x() + 1, at.y() + 1, 0);
	}

	private static void run(int ticks) {
		for (int i = 0; i < ticks; i++) {
			mc.tick();
			tick++;
			String now = state(mc.f_91074_);
			// Prints only when the state string differs from the previous tick's, numbered by the
			// running count across all calls of run.
			if (!now.equals(last)) System.out.printf("tick %3d  %s%n", tick, now);
			last = now;
		}
	}

	private static String state(LocalPlayer p) {
		StringBuilder hotbar = new StringBuilder();
		for (ItemStack s : p.inventory.hotbar) {
			if (!s.m_41619_()) hotbar.append(' ').append(name(s)).append('x').append(s.m_41613_());
		}
		return "slot " + p.inventory.f_35977_ + (p.m_6117_() ? " eating " : " holding ") + name(p.m_21205_())
				+ "  hunger " + p.hunger + "  hotbar:" + hotbar + "  action bar: " + p.actionBar;
	}

	private static String name(ItemStack s) {
		// Prints the registry key's toString rather than a translation key, so no prefix needs
		// stripping here.
		return s.m_41619_() ? "nothing" : BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()).toString();
	}
}
