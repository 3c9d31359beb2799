// Stand-in for Minecraft 1.20.1's client (Forge SRG names); the host side drives it tick by tick and posts Forge's events.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.GameType;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
	private static Minecraft instance;

	public Object f_91073_;          // the level: the mod only asks whether there is one
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	public final GameMode f_91072_ = new GameMode();
	public final Options f_91066_ = new Options();
	public final Font f_91062_ = new Font();
	private final Window window = Window.get();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public Window m_91268_() {
		return window;
	}

	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		if (screen != null) screen.init(this, window.scaledWidth(), window.scaledHeight());
	}

	/** One game tick: START, input, the open screen, the item in use, then END. */
	public void tick() {
		ModLoader.post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		GLFW.glfwPollEvents();
		if (f_91080_ != null) f_91080_.m_86600_();
		if (f_91074_ != null) f_91074_.tickUsing(f_91066_.f_92095_.m_90857_());
		ModLoader.post(Bus.FORGE, new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** A key pressed and let go: it goes to the open screen, else counts one click for each mapping on it and posts InputEvent.Key. */
	public void key(int keyCode) {
		if (f_91080_ != null) {
			f_91080_.keyPressed(keyCode, 0, 0);
			return;
		}
		KeyMapping.click(keyCode);
		ModLoader.post(Bus.FORGE, new InputEvent.Key());
	}

	public void type(String chars) {
		for (char c : chars.toCharArray()) f_91080_.charTyped(c);
	}

	/** Draws the open screen into a renderer that records its text. */
	public GuiGraphics draw() {
		GuiGraphics g = new GuiGraphics();
		f_91080_.m_88315_(g, 0, 0, 0);
		return g;
	}

	public static class Options {
		public final KeyMapping f_92095_ = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
	}

	public static class GameMode {
		public GameType gameType = GameType.SURVIVAL;

		public GameType m_105295_() {
			return gameType;
		}

		public void m_233721_(LocalPlayer player, InteractionHand hand) {
			player.use(hand);
		}
	}
}
