// Stand-in for Minecraft 1.20.1's Screen (Forge SRG names): children, focus, event dispatch and drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen implements GuiEventListener {
	public Minecraft f_96541_;
	public Font f_96547_;
	public int f_96543_;
	public int f_96544_;

	private final List<GuiEventListener> children = new ArrayList<>();
	private final List<AbstractWidget> renderables = new ArrayList<>();
	private GuiEventListener focused;

	protected Screen(Component title) {
	}

	/** What the client does when it shows the screen: sizes it, clears its children and runs its init. */
	public void init(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		children.clear();
		renderables.clear();
		focused = null;
		m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_86600_() {
	}

	protected <T extends AbstractWidget> T m_142416_(T widget) {
		renderables.add(widget);
		children.add(widget);
		return widget;
	}

	protected <T extends GuiEventListener> T m_7787_(T listener) {
		children.add(listener);
		return listener;
	}

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables) widget.m_88315_(g, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		for (GuiEventListener child : children) {
			if (child.m_6375_(mouseX, mouseY, button)) {
				focused = child;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		return any(c -> c.m_6348_(mouseX, mouseY, button));
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return any(c -> c.mouseDragged(mouseX, mouseY, button, dragX, dragY));
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
		return any(c -> c.mouseScrolled(mouseX, mouseY, amount));
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Only the focused child sees keys; the game's Screen first handles Escape and Tab itself.
		return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean charTyped(char c) {
		return focused != null && focused.charTyped(c);
	}

	/**
	 * Each child is offered the event in turn; the game sends released and scrolled events only to
	 * the child under the mouse, and drags to the focused one.
	 */
	private boolean any(Predicate<GuiEventListener> event) {
		for (GuiEventListener child : children) if (event.test(child)) return true;
		return false;
	}
}
