/*
 * Creates the toggle (default H) and settings (default J) key mappings during mod-bus registration
 * and exposes them as static fields to ClientEvents. ClientEvents null-checks them because they
 * stay null until this event runs.
 */
package net.cyledor.zynautoeat.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "zynautoeat", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Keybinds {
	public static KeyMapping TOGGLE;
	public static KeyMapping OPEN_SETTINGS;

	@SubscribeEvent
	public static void register(RegisterKeyMappingsEvent e) {
		TOGGLE = new KeyMapping("key.zynautoeat.toggle", GLFW.GLFW_KEY_H, "key.categories.zynautoeat");
		OPEN_SETTINGS = new KeyMapping("key.zynautoeat.settings", GLFW.GLFW_KEY_J, "key.categories.zynautoeat");
		e.register(TOGGLE);
		e.register(OPEN_SETTINGS);
	}
}
