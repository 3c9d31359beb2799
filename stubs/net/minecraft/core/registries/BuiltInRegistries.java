// Stand-in for Minecraft 1.20.1's BuiltInRegistries (Forge SRG names): the item registry, keyed by id.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> f_257033_ = new Registry<>();

	public static class Registry<T> {
		private final Map<T, ResourceLocation> keys = new HashMap<>();

		public <V extends T> V register(String id, V value) {
			keys.put(value, new ResourceLocation("minecraft", id));
			return value;
		}

		public ResourceLocation m_7981_(T value) {
			return keys.get(value);
		}
	}
}
