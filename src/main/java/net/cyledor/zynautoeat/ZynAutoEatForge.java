package net.cyledor.zynautoeat;

import net.minecraftforge.fml.common.Mod;

@Mod("zynautoeat")
public class ZynAutoEatForge {
	/**
	 * Loads the food blacklist from disk, writing defaults on first run.
	 */
	public ZynAutoEatForge() {
		// Client handlers register themselves through @Mod.EventBusSubscriber.
		net.cyledor.zynautoeat.client.ConfigManager.load();
	}
}
