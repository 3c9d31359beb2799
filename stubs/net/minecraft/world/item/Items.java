// Stand-in for Minecraft 1.20.1's item list (Items, Forge SRG names): the foods the mod names, each registered under minecraft:<id>.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Each food here is built from a nutrition value alone, whereas the real items also carry
 * saturation and, for some such as pufferfish, rotten flesh or golden apples, status effects given
 * on eating.
 */
public class Items {
	public static final Item AIR = BuiltInRegistries.f_257033_.register("air", new Item(0));
	public static final Item FISHING_ROD = BuiltInRegistries.f_257033_.register("fishing_rod", new FishingRodItem());
	public static final Item f_42583_  = food("rotten_flesh", 4);
	public static final Item f_42591_  = food("spider_eye", 2);
	public static final Item f_42675_  = food("poisonous_potato", 2);
	public static final Item f_42529_  = food("pufferfish", 1);
	public static final Item f_42718_  = food("suspicious_stew", 6);
	public static final Item f_42581_  = food("chicken", 2);
	public static final Item f_42730_  = food("chorus_fruit", 4);
	public static final Item f_42436_  = food("golden_apple", 4);
	public static final Item f_42437_  = food("enchanted_golden_apple", 4);
	public static final Item f_42677_  = food("golden_carrot", 6);
	public static final Item f_42699_  = food("rabbit_stew", 10);
	public static final Item f_42787_  = food("honey_bottle", 6);
	public static final Item f_42579_  = food("beef", 3);
	public static final Item f_42485_  = food("porkchop", 3);
	public static final Item f_42658_  = food("mutton", 2);
	public static final Item f_42697_  = food("rabbit", 3);
	public static final Item f_42526_  = food("cod", 2);
	public static final Item f_42527_  = food("salmon", 2);
	public static final Item f_42528_  = food("tropical_fish", 1);
	public static final Item f_42580_  = food("cooked_beef", 8);
	public static final Item f_42486_  = food("cooked_porkchop", 8);
	public static final Item f_42659_  = food("cooked_mutton", 6);
	public static final Item f_42698_  = food("cooked_rabbit", 5);
	public static final Item f_42582_  = food("cooked_chicken", 6);
	public static final Item f_42530_  = food("cooked_cod", 5);
	public static final Item f_42531_  = food("cooked_salmon", 6);
	public static final Item f_42410_  = food("apple", 4);
	public static final Item f_42619_  = food("carrot", 3);
	public static final Item f_42620_  = food("potato", 1);
	public static final Item f_42732_  = food("beetroot", 1);
	public static final Item f_42575_  = food("melon_slice", 2);
	public static final Item f_42780_  = food("sweet_berries", 2);
	public static final Item f_151079_ = food("glow_berries", 2);
	public static final Item f_42576_  = food("dried_kelp", 1);
	public static final Item f_42406_  = food("bread", 5);
	public static final Item f_42674_  = food("baked_potato", 5);
	public static final Item f_42687_  = food("pumpkin_pie", 8);
	public static final Item f_42572_  = food("cookie", 2);
	public static final Item f_42400_  = food("mushroom_stew", 6);
	public static final Item f_42734_  = food("beetroot_soup", 6);

	private static Item food(String id, int nutrition) {
		return BuiltInRegistries.f_257033_.register(id, new Item(nutrition));
	}
}
