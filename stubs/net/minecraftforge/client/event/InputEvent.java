// Stand-in for Forge's InputEvent: Key is posted after a key press has counted its clicks.
package net.minecraftforge.client.event;

public class InputEvent {
	public static class Key extends InputEvent {
	}
}
