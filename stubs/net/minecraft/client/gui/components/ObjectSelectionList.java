// Stand-in for Minecraft 1.20.1's ObjectSelectionList (Forge SRG names): rows one item height apart,
// moved by a scroll amount clamped to the content; mouse events go to the entry under the mouse.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener {
	protected int f_93388_;
	private final int top, bottom, itemHeight;
	private final List<E> entries = new ArrayList<>();
	private double scroll;

	public ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
		this.f_93388_ = width;
		this.top = top;
		this.bottom = bottom;
		this.itemHeight = itemHeight;
	}

	/** Background drawing: the stand-in draws no background. */
	public void m_93471_(boolean render) {
	}

	protected void m_93516_() {
		entries.clear();
		scroll = 0; // clamped to the content, which is gone
	}

	protected int m_7085_(E entry) {
		entries.add(entry);
		return entries.size() - 1;
	}

	public int m_5759_() {
		return 220;
	}

	public int m_5747_() {
		return f_93388_ / 2 - m_5759_() / 2;
	}

	protected int m_5756_() {
		return f_93388_ / 2 + 124;
	}

	public double m_93517_() {
		return scroll;
	}

	public void m_93410_(double amount) {
		// The game's list leaves a four-pixel margin here, allowing 4 more pixels of scroll; this
		// clamp uses the bare height from top to bottom.
		scroll = Math.max(0, Math.min(amount, Math.max(0, entries.size() * itemHeight - (bottom - top))));
	}

	private E entryAt(double mouseX, double mouseY) {
		// Rows start right at top here, while the game's lookup also offsets by four pixels and a
		// header height.
		int index = (int) Math.floor((mouseY - top + scroll) / itemHeight);
		boolean inside = mouseY >= top && mouseY < bottom && mouseX >= m_5747_() && mouseX < m_5747_() + m_5759_();
		return inside && index < entries.size() ? entries.get(index) : null;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		E entry = entryAt(mouseX, mouseY);
		return entry != null && entry.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_6348_(double mouseX, double mouseY, int button) {
		E entry = entryAt(mouseX, mouseY);
		return entry != null && entry.m_6348_(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
		if (mouseY < top || mouseY >= bottom) return false;
		m_93410_(scroll - amount * itemHeight / 2);
		return true;
	}

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		for (int i = 0; i < entries.size(); i++) {
			int rowTop = top + i * itemHeight - (int) scroll;
			if (rowTop < top || rowTop + itemHeight > bottom) continue; // the rows wholly in view
			E entry = entries.get(i);
			entry.m_6311_(g, i, rowTop, m_5747_(), m_5759_(), itemHeight, mouseX, mouseY,
					entry == entryAt(mouseX, mouseY), partialTick);
		}
	}

	public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
		public abstract Component m_142172_();

		public abstract void m_6311_(GuiGraphics g, int index, int y, int x, int entryWidth, int entryHeight,
				int mouseX, int mouseY, boolean hovered, float partialTick);
	}
}
