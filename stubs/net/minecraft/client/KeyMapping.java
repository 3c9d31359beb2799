// Stand-in for Minecraft 1.20.1's KeyMapping (Forge SRG names): down state and counted clicks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	private static final List<KeyMapping> KNOWN = new ArrayList<>();

	private final int key;
	private boolean down;
	private int clicks;

	/**
	 * Name and category are dropped here; the game's KeyMapping keeps them.
	 */
	public KeyMapping(String name, int key, String category) {
		this.key = key;
	}

	public boolean m_90859_() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}

	public boolean m_90857_() {
		return down;
	}

	public void m_7249_(boolean down) {
		this.down = down;
	}

	public static void register(KeyMapping mapping) {
		KNOWN.add(mapping);
	}

	static void click(int key) {
		for (KeyMapping mapping : KNOWN) if (mapping.key == key) mapping.clicks++;
	}
}
