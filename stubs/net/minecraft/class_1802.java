// Stand-in for Minecraft 1.20.1's item list (Items, Fabric intermediary names): the foods the mod names, with their ids and food values.
package net.minecraft;

/**
 * Declares only air, the fishing rod and these foods, where the library's Items declares and
 * registers every item; each food here carries just its hunger value, with no saturation or other
 * food properties.
 */
public class class_1802 {
    public static final class_1792 AIR = new class_1792("air", null);
    public static final class_1792 FISHING_ROD = new class_1787();
    public static final class_1792 field_8511  = food("rotten_flesh", 4);
    public static final class_1792 field_8680  = food("spider_eye", 2);
    public static final class_1792 field_8635  = food("poisonous_potato", 2);
    public static final class_1792 field_8323  = food("pufferfish", 1);
    public static final class_1792 field_8766  = food("suspicious_stew", 6);
    public static final class_1792 field_8726  = food("chicken", 2);
    public static final class_1792 field_8233  = food("chorus_fruit", 4);
    public static final class_1792 field_8463  = food("golden_apple", 4);
    public static final class_1792 field_8367  = food("enchanted_golden_apple", 4);
    public static final class_1792 field_8071  = food("golden_carrot", 6);
    public static final class_1792 field_8308  = food("rabbit_stew", 10);
    public static final class_1792 field_20417 = food("honey_bottle", 6);
    public static final class_1792 field_8046  = food("beef", 3);
    public static final class_1792 field_8389  = food("porkchop", 3);
    public static final class_1792 field_8748  = food("mutton", 2);
    public static final class_1792 field_8504  = food("rabbit", 3);
    public static final class_1792 field_8429  = food("cod", 2);
    public static final class_1792 field_8209  = food("salmon", 2);
    public static final class_1792 field_8846  = food("tropical_fish", 1);
    public static final class_1792 field_8176  = food("cooked_beef", 8);
    public static final class_1792 field_8261  = food("cooked_porkchop", 8);
    public static final class_1792 field_8347  = food("cooked_mutton", 6);
    public static final class_1792 field_8752  = food("cooked_rabbit", 5);
    public static final class_1792 field_8544  = food("cooked_chicken", 6);
    public static final class_1792 field_8373  = food("cooked_cod", 5);
    public static final class_1792 field_8509  = food("cooked_salmon", 6);
    public static final class_1792 field_8279  = food("apple", 4);
    public static final class_1792 field_8179  = food("carrot", 3);
    public static final class_1792 field_8567  = food("potato", 1);
    public static final class_1792 field_8186  = food("beetroot", 1);
    public static final class_1792 field_8497  = food("melon_slice", 2);
    public static final class_1792 field_16998 = food("sweet_berries", 2);
    public static final class_1792 field_28659 = food("glow_berries", 2);
    public static final class_1792 field_8551  = food("dried_kelp", 1);
    public static final class_1792 field_8229  = food("bread", 5);
    public static final class_1792 field_8512  = food("baked_potato", 5);
    public static final class_1792 field_8741  = food("pumpkin_pie", 8);
    public static final class_1792 field_8423  = food("cookie", 2);
    public static final class_1792 field_8208  = food("mushroom_stew", 6);
    public static final class_1792 field_8515  = food("beetroot_soup", 6);

    private static class_1792 food(String id, int hunger) {
        return new class_1792(id, new class_4174(hunger));
    }
}
