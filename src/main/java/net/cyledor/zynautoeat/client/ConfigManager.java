/*
 * Keeps the item blacklist as a map from registry-id strings to booleans and stores it as
 * pretty-printed JSON in config/zynautoeat.json. load merges the file over the defaults already in
 * blacklist, or writes the defaults when there is no file. toggle and resetDefaults save at once,
 * while set changes memory only. The eating logic consults isBlacklisted for each candidate stack.
 */
package net.cyledor.zynautoeat.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ConfigManager {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final File CONFIG_FILE = new File("config/zynautoeat.json");

	/**
	 * Entries set to false are still allowed; listing them only makes those ids appear in the
	 * saved file.
	 */
	private static final Map<String, Boolean> DEFAULT_BLACKLIST = new HashMap<String, Boolean>() {{
		put(id(Items.f_42583_), true);
		put(id(Items.f_42591_), true);
		put(id(Items.f_42675_), true);
		put(id(Items.f_42529_), true);
		put(id(Items.f_42718_), true);
		put(id(Items.f_42581_), true);
		put(id(Items.f_42730_), true);

		put(id(Items.f_42436_), false);
		put(id(Items.f_42437_), false);
		put(id(Items.f_42677_), false);
		put(id(Items.f_42699_), false);
		put(id(Items.f_42787_), false);
		put(id(Items.f_42579_), false);
		put(id(Items.f_42485_), false);
		put(id(Items.f_42658_), false);
		put(id(Items.f_42697_), false);
		put(id(Items.f_42526_), false);
		put(id(Items.f_42527_), false);
		put(id(Items.f_42528_), false);
		put(id(Items.f_42580_), false);
		put(id(Items.f_42486_), false);
		put(id(Items.f_42659_), false);
		put(id(Items.f_42698_), false);
		put(id(Items.f_42582_), false);
		put(id(Items.f_42530_), false);
		put(id(Items.f_42531_), false);
		put(id(Items.f_42410_), false);
		put(id(Items.f_42619_), false);
		put(id(Items.f_42620_), false);
		put(id(Items.f_42732_), false);
		put(id(Items.f_42575_), false);
		put(id(Items.f_42780_), false);
		put(id(Items.f_151079_), false);
		put(id(Items.f_42576_), false);
		put(id(Items.f_42406_), false);
		put(id(Items.f_42674_), false);
		put(id(Items.f_42687_), false);
		put(id(Items.f_42572_), false);
		put(id(Items.f_42400_), false);
		put(id(Items.f_42734_), false);
	}};

	/**
	 * Starts as a copy of the defaults, so resetDefaults can restore them after edits.
	 */
	public static Map<String, Boolean> blacklist = new HashMap<>(DEFAULT_BLACKLIST);

	/**
	 * Ids in the file override defaults, and ids missing from it keep their default. Values pass
	 * through parseBoolean on their string form, so anything but "true" becomes false; a JSON 1
	 * reads as "1.0", which gives false. On an error the entries merged so far are kept.
	 */
	public static void load() {
		try {
			if (CONFIG_FILE.exists()) {
				try (FileReader reader = new FileReader(CONFIG_FILE)) {
					// Gson → raw map, then sanitize on the fly
					Map<?, ?> raw = GSON.fromJson(reader, Map.class);
					if (raw != null) {
						for (Map.Entry<?, ?> e : raw.entrySet()) {
							String k = String.valueOf(e.getKey());
							boolean v = Boolean.parseBoolean(String.valueOf(e.getValue()));
							blacklist.put(k, v);
						}
					}
				}
			} else {
				save();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void save() {
		try {
			// Creates the config directory if needed. Errors are printed, never thrown.
			if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
			try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
				GSON.toJson(blacklist, writer);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isBlacklisted(Item item) {
		// Ids not in the map count as allowed.
		return blacklist.getOrDefault(id(item), false);
	}

	public static void set(Item item, boolean value) {
		blacklist.put(id(item), value);
	}

	public static void toggle(Item item) {
		set(item, !isBlacklisted(item));
		save();
	}

	public static void resetDefaults() {
		blacklist.clear();
		blacklist.putAll(DEFAULT_BLACKLIST);
		save();
	}

	private static String id(Item item) {
		ResourceLocation loc = BuiltInRegistries.f_257033_.m_7981_(item); // registry key
		// Items with no registry key all share the single "unknown" entry.
		return loc == null ? "unknown" : loc.toString();
	}
}
