package net.cyledor.zynautoeat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1802;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File("config/zynautoeat.json");

    private static final Map<String, Boolean> DEFAULT_BLACKLIST = new HashMap<>() {{
        // --- Bloqués par défaut -> true (blacklisted)
        put(class_1802.field_8511.method_7876(), true);
        put(class_1802.field_8680.method_7876(), true);
        put(class_1802.field_8635.method_7876(), true);
        put(class_1802.field_8323.method_7876(), true);
        put(class_1802.field_8766.method_7876(), true);
        put(class_1802.field_8726.method_7876(), true);
        put(class_1802.field_8233.method_7876(), true);

        // --- Autorisés par défaut -> false
        put(class_1802.field_8463.method_7876(), false);
        put(class_1802.field_8367.method_7876(), false);
        put(class_1802.field_8071.method_7876(), false);
        put(class_1802.field_8308.method_7876(), false);
        put(class_1802.field_20417.method_7876(), false);
        put(class_1802.field_8046.method_7876(), false);
        put(class_1802.field_8389.method_7876(), false);
        put(class_1802.field_8748.method_7876(), false);
        put(class_1802.field_8504.method_7876(), false);
        put(class_1802.field_8429.method_7876(), false);
        put(class_1802.field_8209.method_7876(), false);
        put(class_1802.field_8846.method_7876(), false);
        put(class_1802.field_8176.method_7876(), false);
        put(class_1802.field_8261.method_7876(), false);
        put(class_1802.field_8347.method_7876(), false);
        put(class_1802.field_8752.method_7876(), false);
        put(class_1802.field_8544.method_7876(), false);
        put(class_1802.field_8373.method_7876(), false);
        put(class_1802.field_8509.method_7876(), false);
        put(class_1802.field_8279.method_7876(), false);
        put(class_1802.field_8179.method_7876(), false);
        put(class_1802.field_8567.method_7876(), false);
        put(class_1802.field_8186.method_7876(), false);
        put(class_1802.field_8497.method_7876(), false);
        put(class_1802.field_16998.method_7876(), false);
        put(class_1802.field_28659.method_7876(), false);
        put(class_1802.field_8229.method_7876(), false);
        put(class_1802.field_8512.method_7876(), false);
        put(class_1802.field_8741.method_7876(), false);
        put(class_1802.field_8423.method_7876(), false);
        put(class_1802.field_8551.method_7876(), false);
        put(class_1802.field_8208.method_7876(), false);
        put(class_1802.field_8515.method_7876(), false);
    }};

    public static Map<String, Boolean> blacklist = new HashMap<>(DEFAULT_BLACKLIST);

    public static void load() {
        try {
            if (CONFIG_FILE.exists()) {
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    Map<?, ?> raw = GSON.fromJson(reader, Map.class);
                    if (raw != null) {
                        for (var e : raw.entrySet()) {
                            String k = String.valueOf(e.getKey());
                            boolean v = Boolean.parseBoolean(String.valueOf(e.getValue()));
                            blacklist.put(k, v);
                        }
                    }
                }
            } else {
                save(); // crée le fichier avec les defaults si absent
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void save() {
        try {
            if (!CONFIG_FILE.getParentFile().exists()) CONFIG_FILE.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(blacklist, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isBlacklisted(String key) {
        return blacklist.getOrDefault(key, false);
    }

    public static void set(String key, boolean value) {
        blacklist.put(key, value);
    }

    public static void toggle(String key) {
        set(key, !isBlacklisted(key));
        save();
    }
}
