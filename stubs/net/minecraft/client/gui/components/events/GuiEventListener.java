// Stand-in for Minecraft 1.20.1's GuiEventListener (Forge SRG names): what takes mouse, key and character events.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean m_6375_(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean m_6348_(double mouseX, double mouseY, int button) {
		return false;
	}

	default boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return false;
	}

	default boolean mouseScrolled(double mouseX, double mouseY, double amount) {
		return false;
	}

	default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	/**
	 * Minecraft's charTyped also takes the modifier keys.
	 */
	default boolean charTyped(char c) {
		return false;
	}
}
