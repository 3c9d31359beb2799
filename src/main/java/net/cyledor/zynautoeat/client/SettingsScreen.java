/*
 * Shows a settings screen where each food in three fixed groups (danger, super, normal) is marked
 * as blacklisted or allowed, with all state read from and written to ConfigManager. The active
 * category picks one of three item-to-label maps, and rebuildList fills the scrolling list with a
 * header and one toggle row for each entry that matches the search text. Row toggles, the bulk
 * toggle button and Reset all call ConfigManager.set and then save. The four top buttons must
 * exist before rebuildList runs, because it ends by relabelling them.
 */
package net.cyledor.zynautoeat.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SettingsScreen extends Screen {

    private enum Category { DANGER, SUPER, NORMAL }
    /**
     * Chooses which map group() returns and which tab label gets the bullet; the screen opens on
     * the danger group.
     */
    private Category active = Category.DANGER;

    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order they are put in the
     * constructor; the String is both the row label and the text the search filter matches.
     */
    private final Map<Item,String> dangerFoods  = new LinkedHashMap<>();
    private final Map<Item,String> superFoods   = new LinkedHashMap<>();
    private final Map<Item,String> normalFoods  = new LinkedHashMap<>();

    private Button btnDanger, btnSuper, btnNormal, btnToggleAll;
    private EditBox searchBox;
    /**
     * Holds the raw search text last acted on, so the list is rebuilt only when the text changes.
     */
    private String lastQuery = "";

    private Button btnReset, btnDone;

    private BlacklistList list;
    private int listTop, listBottom;

    /**
     * Only the three maps are filled here; every widget is made later in m_7856_, which reads the
     * screen size.
     */
    public SettingsScreen(Component title) {
        super(title);

        // ─────────────── DANGER FOODS ───────────────
        dangerFoods.put(Items.f_42583_, "Rotten Flesh");
        dangerFoods.put(Items.f_42591_, "Spider Eye");
        dangerFoods.put(Items.f_42675_, "Poisonous Potato");
        dangerFoods.put(Items.f_42529_, "Pufferfish");
        dangerFoods.put(Items.f_42718_, "Suspicious Stew");
        dangerFoods.put(Items.f_42581_, "Raw Chicken");
        dangerFoods.put(Items.f_42730_, "Chorus Fruit");

        // ─────────────── SUPER FOODS ────────────────
        superFoods.put(Items.f_42436_, "Golden Apple");
        superFoods.put(Items.f_42437_, "Enchanted Golden Apple");
        superFoods.put(Items.f_42677_, "Golden Carrot");
        superFoods.put(Items.f_42699_, "Rabbit Stew");
        superFoods.put(Items.f_42787_, "Honey Bottle");

        // ─────────────── NORMAL FOODS ───────────────
        normalFoods.put(Items.f_42579_, "Raw Beef");
        normalFoods.put(Items.f_42485_, "Raw Porkchop");
        normalFoods.put(Items.f_42658_, "Raw Mutton");
        normalFoods.put(Items.f_42697_, "Raw Rabbit");
        normalFoods.put(Items.f_42526_, "Raw Cod");
        normalFoods.put(Items.f_42527_, "Raw Salmon");
        normalFoods.put(Items.f_42528_, "Tropical Fish");
        normalFoods.put(Items.f_42580_, "Steak");
        normalFoods.put(Items.f_42486_, "Cooked Porkchop");
        normalFoods.put(Items.f_42659_, "Cooked Mutton");
        normalFoods.put(Items.f_42698_, "Cooked Rabbit");
        normalFoods.put(Items.f_42582_, "Cooked Chicken");
        normalFoods.put(Items.f_42530_, "Cooked Cod");
        normalFoods.put(Items.f_42531_, "Cooked Salmon");

        normalFoods.put(Items.f_42410_, "Apple");
        normalFoods.put(Items.f_42619_, "Carrot");
        normalFoods.put(Items.f_42620_, "Potato");
        normalFoods.put(Items.f_42732_, "Beetroot");
        normalFoods.put(Items.f_42575_, "Melon Slice");
        normalFoods.put(Items.f_42780_, "Sweet Berries");
        normalFoods.put(Items.f_151079_, "Glow Berries");
        normalFoods.put(Items.f_42576_, "Dried Kelp");

        normalFoods.put(Items.f_42406_, "Bread");
        normalFoods.put(Items.f_42674_, "Baked Potato");
        normalFoods.put(Items.f_42687_, "Pumpkin Pie");
        normalFoods.put(Items.f_42572_, "Cookie");

        normalFoods.put(Items.f_42400_, "Mushroom Stew");
        normalFoods.put(Items.f_42734_, "Beetroot Soup");
    }

    @Override
    protected void m_7856_() {
        // Four top buttons share one row: a fixed 110-wide toggle and three equal tabs. At width
        // 400, tabsTotal = 400 - 24 - 24 - 110 = 242 and tabW = 80, so the tabs start at x 12, 100
        // and 188 and the toggle at 276, ending at 386.
        final int pad = 12;
        final int gap = 8;
        final int tabH = 20;

        int y = 56;
        int toggleW = 110;
        int tabsTotal = this.f_96543_ - pad * 2 - gap * 3 - toggleW;
        int tabW = tabsTotal / 3;

        this.btnDanger = Button.m_253074_(text(tabText("Danger", Category.DANGER)), b -> switchTab(Category.DANGER))
                .m_252987_(pad, y, tabW, tabH).m_253136_();

        this.btnSuper = Button.m_253074_(text(tabText("Super", Category.SUPER)), b -> switchTab(Category.SUPER))
                .m_252987_(pad + (tabW + gap), y, tabW, tabH).m_253136_();

        this.btnNormal = Button.m_253074_(text(tabText("Normal", Category.NORMAL)), b -> switchTab(Category.NORMAL))
                .m_252987_(pad + (tabW + gap) * 2, y, tabW, tabH).m_253136_();

        // If every item in the active group is already blacklisted, this allows them all;
        // otherwise, even when only some are blacklisted, it blacklists them all. It saves once
        // after the loop, not once per item.
        this.btnToggleAll = Button.m_253074_(text(toggleAllText()), b -> {
            Map<Item,String> grp = group(active);
            boolean toBlacklist = !allBlacklisted(grp);
            grp.keySet().forEach(it -> ConfigManager.set(it, toBlacklist));
            ConfigManager.save();
            refreshTopBar();
            rebuildList();
        }).m_252987_(pad + (tabW + gap) * 3, y, toggleW, tabH).m_253136_();

        this.m_142416_(btnDanger);
        this.m_142416_(btnSuper);
        this.m_142416_(btnNormal);
        this.m_142416_(btnToggleAll);

        int searchY = y + tabH + 6;
        // The search box is capped at 772 wide and centred; on narrow screens it keeps a 12-pixel
        // margin on each side.
        int searchW = Math.min(this.f_96543_ - pad * 2, 772);
        int searchX = (this.f_96543_ - searchW) / 2;
        this.searchBox = new EditBox(this.f_96547_, searchX, searchY, searchW, 20, text("Search"));
        this.searchBox.m_257771_(text("Search foods…"));
        this.m_142416_(searchBox);

        // The list starts 24 below the search box's top, clearing its 20-pixel height. It ends 46
        // above the screen bottom, leaving room for the bottom buttons at height - 30.
        listTop = searchY + 24;
        listBottom = this.f_96544_ - 46;

        // The list must exist before rebuildList is called, since rebuildList uses it; rows are 28
        // high.
        this.list = new BlacklistList(this.f_96541_, this.f_96543_, this.f_96544_, listTop, listBottom, 28);
        this.m_7787_(list);
        rebuildList();

        int btnW = 120;
        int yBottom = this.f_96544_ - 30;

        // applyDefaults already saves; rebuildList then rereads every flag and relabels the top
        // bar. The message is sent only when a player object is present.
        this.btnReset = Button.m_253074_(text("Reset"), b -> {
            applyDefaults();
            rebuildList();
            if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                this.f_96541_.f_91074_.m_5661_(text("[ZynAutoEat] Settings reset to defaults"), true);
            }
        }).m_252987_(this.f_96543_ / 2 - btnW - 4, yBottom, btnW, 20).m_253136_();

        this.btnDone = Button.m_253074_(text("Done"), b -> {
            if (this.f_96541_ != null) this.f_96541_.m_91152_(null);
        }).m_252987_(this.f_96543_ / 2 + 4, yBottom, btnW, 20).m_253136_();

        this.m_142416_(btnReset);
        this.m_142416_(btnDone);
    }

    /**
     * The old scroll amount is kept across the clear so that filtering or toggling does not jump
     * back to the top. Entries match when the trimmed, lower-cased query is a substring of the
     * lower-cased label: "  Cod " becomes "cod" and keeps "Raw Cod" and "Cooked Cod". An empty
     * query keeps every entry.
     */
    private void rebuildList() {
        double keepScroll = list != null ? list.m_93517_() : 0.0;
        list.m_93516_();

        String header = switch (active) {
            case DANGER -> "Danger Foods";
            case SUPER -> "Super Foods";
            case NORMAL -> "Normal Foods";
        };
        list.addHeader(header);

        final String q = (searchBox != null) ? searchBox.m_94155_().trim().toLowerCase() : "";

        for (Map.Entry<Item,String> e : group(active).entrySet()) {
            if (!q.isEmpty() && !e.getValue().toLowerCase().contains(q)) continue;
            list.addToggle(e.getKey(), e.getValue());
        }

        list.m_93410_(keepScroll);
        refreshTopBar();
    }

    /**
     * Blacklists every danger food and allows every super and normal food, then saves once. Items
     * outside the three maps are left unchanged.
     */
    private void applyDefaults() {
        for (Item i : dangerFoods.keySet()) ConfigManager.set(i, true);
        for (Item i : superFoods.keySet())  ConfigManager.set(i, false);
        for (Item i : normalFoods.keySet()) ConfigManager.set(i, false);
        ConfigManager.save();
    }

    private void switchTab(Category c) {
        // Clicking the tab that is already active does nothing, which keeps the scroll position
        // and avoids a rebuild.
        if (active == c) return;
        active = c;
        rebuildList();
    }

    private Map<Item,String> group(Category c) {
        return switch (c) {
            case DANGER -> dangerFoods;
            case SUPER  -> superFoods;
            case NORMAL -> normalFoods;
        };
    }

    /**
     * Returns true for an empty map, because nothing fails the check.
     */
    private boolean allBlacklisted(Map<Item,String> g) {
        for (Item i : g.keySet()) {
            if (!ConfigManager.isBlacklisted(i)) return false;
        }
        return true;
    }

    private String toggleAllText() {
        // The label names the action a click would take: "Allow All" when the whole group is
        // blacklisted.
        return allBlacklisted(group(active)) ? "Allow All" : "Blacklist All";
    }

    private String tabText(String base, Category cat) {
        return (active == cat ? "● " : "") + base;
    }

    /**
     * Called after every rebuild and bulk change, so the bullet and the toggle label follow the
     * current state.
     */
    private void refreshTopBar() {
        btnDanger.m_93666_(text(tabText("Danger", Category.DANGER)));
        btnSuper.m_93666_(text(tabText("Super", Category.SUPER)));
        btnNormal.m_93666_(text(tabText("Normal", Category.NORMAL)));
        btnToggleAll.m_93666_(text(toggleAllText()));
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // The raw, untrimmed text is compared, so typing a trailing space triggers a rebuild even
        // though the trimmed filter is the same.
        if (searchBox != null) searchBox.m_94120_();
        String q = (searchBox != null) ? searchBox.m_94155_() : "";
        if (!q.equals(lastQuery)) {
            lastQuery = q;
            rebuildList();
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float dt) {
        // The translucent overlay is drawn first, then the title and subtitle centred at y 18 and
        // 30, then the list. super draws last, so the buttons and search box appear on top of the
        // list.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x77000000);

        Font font = this.f_96547_;
        String title = "ZynAutoEat Blacklist Settings";
        String subtitle = "Click to toggle — YES = blacklisted";
        int titleW = font.m_92895_(title);
        int subW = font.m_92895_(subtitle);
        g.m_280056_(font, title, (this.f_96543_ - titleW) / 2, 18, 0xFFFFFF, true);
        g.m_280056_(font, subtitle, (this.f_96543_ - subW) / 2, 30, 0xB0FFFFFF, true);

        if (list != null) list.m_88315_(g, mx, my, dt);
        super.m_88315_(g, mx, my, dt);
    }

    private static Component text(String s) { return Component.m_237113_(s); }

    private static class BlacklistList extends ObjectSelectionList<BlacklistList.Entry> {
        public BlacklistList(Minecraft c, int w, int h, int top, int bottom, int itemH) {
            super(c, w, h, top, bottom, itemH);
            // The row height passed to the constructor sets how tall each row is drawn, so header
            // and toggle rows share the same 28 pixels.
            this.m_93471_(false);
        }
        @Override public void m_93516_() { super.m_93516_(); }

        public void addHeader(String title) { this.m_7085_(new HeaderEntry(Component.m_237113_(title))); }
        public void addToggle(Item item, String label) { this.m_7085_(new ToggleEntry(item, label)); }

        /**
         * Row width is the list width minus 12, capped at 760; m_5756_ is derived from it, so
         * changing the cap also moves that position.
         */
        @Override public int m_5759_() { return Math.min(this.f_93388_ - 12, 760); }
        @Override public int m_5756_() { return this.m_5747_() + this.m_5759_() + 6; }

        /**
         * Both row kinds return an empty component from m_142172_.
         */
        abstract static class Entry extends ObjectSelectionList.Entry<Entry> {
            @Override public Component m_142172_() { return Component.m_237119_(); }
        }

        static class HeaderEntry extends Entry {
            private final Component title;
            HeaderEntry(Component t) { this.title = t; }
            @Override
            public void m_6311_(GuiGraphics g, int idx, int y, int x, int w, int h, int mx, int my, boolean hov, float dt) {
                Font font = Minecraft.m_91087_().f_91062_;
                int tw = font.m_92852_(this.title);
                int cx = x + (w - tw) / 2;
                g.m_280614_(font, this.title, cx, y + 6, 0xFFE0B15A, true);
                g.m_280509_(x + 8, y + h - 2, x + w - 8, y + h - 1, 0x30FFFFFF);
            }
        }

        static class ToggleEntry extends Entry {
            private final Item item;
            private final String label;
            private final CycleButton<Boolean> toggle;

            ToggleEntry(Item item, String label) {
                this.item = item;
                this.label = label;

                // The starting value is read from ConfigManager when the row is built; the button
                // cycles between true and false only.
                boolean cur = ConfigManager.isBlacklisted(item);
                this.toggle = CycleButton.m_168894_(ToggleEntry::status)
                        .m_168961_(true, false)
                        .m_168948_(cur)
                        .m_168929_()
                        .m_168936_(0, 0, 92, 22, Component.m_237119_(), (btn, val) -> {
                            // Each click writes the new value and saves at once, so no separate
                            // save step is needed when leaving.
                            ConfigManager.set(item, val);
                            ConfigManager.save();
                        });
            }

            /**
             * true means blacklisted and shows a red YES; false shows a green NO.
             */
            private static Component status(Boolean v) {
                return Component.m_237113_(v ? "YES" : "NO")
                        .m_130940_(v ? ChatFormatting.RED : ChatFormatting.GREEN);
            }

            @Override
            public void m_6311_(GuiGraphics g, int idx, int y, int x, int w, int h, int mx, int my, boolean hov, float dt) {
                g.m_280509_(x + 4, y + 3, x + w - 4, y + h - 3, 0x22FFFFFF);
                g.m_280480_(new ItemStack(item), x + 10, y + 4);
                g.m_280056_(Minecraft.m_91087_().f_91062_, this.label, x + 34, y + 8, 0xFFFFFF, true);

                // The value is re-read from ConfigManager on every draw, so bulk changes from the
                // toggle-all or Reset buttons show in existing rows without rebuilding them.
                boolean val = ConfigManager.isBlacklisted(item);
                if (val != toggle.m_168883_()) { toggle.m_168892_(val); }
                int bw = 92;
                // The button is right-aligned 10 pixels from the row edge and centred vertically;
                // with h = 28 it sits at y + 3.
                toggle.m_252865_(x + w - bw - 10);
                toggle.m_253211_(y + (h - 22) / 2);
                toggle.m_93674_(bw);
                toggle.m_88315_(g, mx, my, dt);
            }

            @Override
            public boolean m_6375_(double x, double y, int b) { return toggle.m_6375_(x, y, b); }

            @Override
            public boolean m_6348_(double x, double y, int b) { return toggle.m_6348_(x, y, b); }
        }
    }
}
