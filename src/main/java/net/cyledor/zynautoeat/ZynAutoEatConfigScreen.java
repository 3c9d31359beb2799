/*
 * Shows three fixed food groups, each an ordered map from item to display name, and lets the user
 * set a per-item blacklist flag held by ConfigManager. method_25426 lays out the tab buttons, a
 * toggle-all button, a search box, the list widget and the Reset and Done buttons, then calls
 * rebuildList, which refills the list from the active group filtered by the search text. Every
 * change goes through ConfigManager.set followed by ConfigManager.save, so nothing is left to
 * commit when the screen closes. Rows read their flag back from ConfigManager each time they draw,
 * so bulk changes show up without recreating the rows.
 */
package net.cyledor.zynautoeat;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

/**
 * In-game settings screen for ZynAutoEat food blacklist configuration.
 *
 * The entire list (header row + food rows) lives inside a single
 * BlacklistListWidget, which the screen forwards mouse and key events to.
 *
 * Search rebuilds the list entries and restores the previous scroll position.
 */
public class ZynAutoEatConfigScreen extends class_437 {

    /**
     * Captured in the constructor from field_1755 of class_310.method_1551(), so it refers to
     * whatever that field held when this screen was built; Done passes it to method_1507.
     */
    private final class_437 parent;

    /**
     * The active category decides which map group() returns, and so which rows the list shows and
     * which group the toggle-all button affects.
     */
    private enum Category { DANGER, SUPER, NORMAL }
    private Category active = Category.DANGER;

    /**
     * LinkedHashMap keeps insertion order, so rows appear in the order of the put calls below. The
     * string values serve both as row labels and as the text that search matches against; putting
     * an item twice would keep one row with the later name.
     */
    private final Map<class_1792, String> dangerFoods  = new LinkedHashMap<>();
    private final Map<class_1792, String> superFoods   = new LinkedHashMap<>();
    private final Map<class_1792, String> normalFoods  = new LinkedHashMap<>();

    // Top nav
    private class_4185 btnDanger, btnSuper, btnNormal, btnToggleAll;

    // Search
    private class_342 searchBox;
    /**
     * Starts empty, so an empty search box never triggers a rebuild in method_25393, even before
     * method_25426 has created the box.
     */
    private String lastQuery = "";

    // Bottom
    private class_4185 btnReset, btnDone;

    // Everything (header + food rows) lives inside the list
    private BlacklistListWidget list;
    /**
     * Set in method_25426 and passed to the list widget as its vertical bounds.
     */
    private int listTop;
    private int listBottom;

    public ZynAutoEatConfigScreen() {
        super(class_2561.method_30163("ZynAutoEat Blacklist Settings"));
        // The screen must be constructed while the screen to return to is still in field_1755,
        // because this value is never refreshed later.
        this.parent = class_310.method_1551().field_1755;

        // ── Danger foods (blacklisted by default) ────────────────────────────
        dangerFoods.put(class_1802.field_8511, "Rotten Flesh");
        dangerFoods.put(class_1802.field_8680, "Spider Eye");
        dangerFoods.put(class_1802.field_8635, "Poisonous Potato");
        dangerFoods.put(class_1802.field_8323, "Pufferfish");
        dangerFoods.put(class_1802.field_8766, "Suspicious Stew");
        dangerFoods.put(class_1802.field_8726, "Raw Chicken");
        dangerFoods.put(class_1802.field_8233, "Chorus Fruit");

        // ── Super foods (allowed by default) ─────────────────────────────────
        superFoods.put(class_1802.field_8463, "Golden Apple");
        superFoods.put(class_1802.field_8367, "Enchanted Golden Apple");
        superFoods.put(class_1802.field_8071, "Golden Carrot");
        superFoods.put(class_1802.field_8308, "Rabbit Stew");
        superFoods.put(class_1802.field_20417, "Honey Bottle");

        // ── Normal foods (allowed by default) ────────────────────────────────
        normalFoods.put(class_1802.field_8046, "Raw Beef");
        normalFoods.put(class_1802.field_8389, "Raw Porkchop");
        normalFoods.put(class_1802.field_8748, "Raw Mutton");
        normalFoods.put(class_1802.field_8504, "Raw Rabbit");
        normalFoods.put(class_1802.field_8429, "Raw Cod");
        normalFoods.put(class_1802.field_8209, "Raw Salmon");
        normalFoods.put(class_1802.field_8846, "Tropical Fish");

        normalFoods.put(class_1802.field_8176, "Steak");
        normalFoods.put(class_1802.field_8261, "Cooked Porkchop");
        normalFoods.put(class_1802.field_8347, "Cooked Mutton");
        normalFoods.put(class_1802.field_8752, "Cooked Rabbit");
        normalFoods.put(class_1802.field_8544, "Cooked Chicken");
        normalFoods.put(class_1802.field_8373, "Cooked Cod");
        normalFoods.put(class_1802.field_8509, "Cooked Salmon");

        normalFoods.put(class_1802.field_8279, "Apple");
        normalFoods.put(class_1802.field_8179, "Carrot");
        normalFoods.put(class_1802.field_8567, "Potato");
        normalFoods.put(class_1802.field_8186, "Beetroot");
        normalFoods.put(class_1802.field_8497, "Melon Slice");
        normalFoods.put(class_1802.field_16998, "Sweet Berries");
        normalFoods.put(class_1802.field_28659, "Glow Berries");
        normalFoods.put(class_1802.field_8551, "Dried Kelp");

        normalFoods.put(class_1802.field_8229, "Bread");
        normalFoods.put(class_1802.field_8512, "Baked Potato");
        normalFoods.put(class_1802.field_8741, "Pumpkin Pie");
        normalFoods.put(class_1802.field_8423, "Cookie");
        normalFoods.put(class_1802.field_8208, "Mushroom Stew");
        normalFoods.put(class_1802.field_8515, "Beetroot Soup");
    }

    @Override
    protected void method_25426() {
        int pad = 12;
        int innerGap = 8;
        int topY = 56;

        int btnH = 20;
        int toggleW = 110;

        // The tabs share what remains after the padding, three gaps and the toggle button. For
        // example, at width 400 that is 400 - 24 - 24 - 110 = 242, so tabW = 80. Integer division
        // drops the remainder, which puts the tabs at x 12, 100 and 188, and the toggle button at
        // 276 to 386.
        int tabsTotalW = this.field_22789 - pad * 2 - innerGap * 3 - toggleW;
        int tabW = tabsTotalW / 3;

        btnDanger = class_4185.method_46430(class_2561.method_30163(tabText("Danger", Category.DANGER)), b -> setActive(Category.DANGER))
                .method_46434(pad, topY, tabW, btnH)
                .method_46431();
        btnSuper = class_4185.method_46430(class_2561.method_30163(tabText("Super", Category.SUPER)), b -> setActive(Category.SUPER))
                .method_46434(pad + (tabW + innerGap), topY, tabW, btnH)
                .method_46431();
        btnNormal = class_4185.method_46430(class_2561.method_30163(tabText("Normal", Category.NORMAL)), b -> setActive(Category.NORMAL))
                .method_46434(pad + (tabW + innerGap) * 2, topY, tabW, btnH)
                .method_46431();

        btnToggleAll = class_4185.method_46430(class_2561.method_30163(toggleAllText()), b -> {
            Map<class_1792, String> grp = group(active);
            // If any item in the group is not blacklisted, the whole group becomes blacklisted;
            // otherwise the whole group is allowed. For example, with 2 of 3 items blacklisted,
            // all 3 end up blacklisted, and a second press clears all 3. An empty group counts as
            // all blacklisted, so the call sets nothing.
            boolean setBlacklisted = !allBlacklisted(grp);
            grp.keySet().forEach(it -> ConfigManager.set(it.method_7876(), setBlacklisted));
            // A single save follows all the set calls, rather than one save per item.
            ConfigManager.save();
            refreshTopBar();
            rebuildList();
        }).method_46434(pad + (tabW + innerGap) * 3, topY, toggleW, btnH).method_46431();

        this.method_37063(btnDanger);
        this.method_37063(btnSuper);
        this.method_37063(btnNormal);
        this.method_37063(btnToggleAll);

        // With topY 56 and btnH 20, the search box sits at y 82 and the list starts at 82 + 20 + 4
        // = 106.
        int searchY = topY + btnH + 6;
        searchBox = new class_342(this.field_22793, pad, searchY, this.field_22789 - pad * 2, 20, class_2561.method_30163("Search"));
        searchBox.method_47404(class_2561.method_30163("Search foods\u2026"));
        this.method_37063(searchBox);

        // ── Single scrollable list: header + food rows together ──────────────
        listTop    = searchY + 20 + 4;
        listBottom = this.field_22790 - 46; // leave space for Reset/Done row

        // The widget takes the full screen width and uses 28-pixel rows. It is added only through
        // method_25429, not method_37063, which is why method_25394 draws it explicitly.
        list = new BlacklistListWidget(this.field_22787, this.field_22789, this.field_22790, listTop, listBottom, 28);
        // Registered as a child for input; drawn manually in the render method
        this.method_25429(list);

        // Must run after list is assigned and after the four top buttons exist, because
        // rebuildList calls list.wipe and refreshTopBar.
        rebuildList();

        // Both action buttons sit in the 46-pixel band below listBottom. At width 400, Reset spans
        // 76 to 196 and Done spans 204 to 324, leaving 8 pixels between them around the centre
        // line.
        int bottomY = this.field_22790 - 30;
        int actionW = 120;

        // Reset restores the default flags for every group, not just the active one, and keeps the
        // current search filter. The chat message is sent only when both field_22787 and its
        // field_1724 are non-null.
        btnReset = class_4185.method_46430(class_2561.method_30163("Reset"), b -> {
            applyDefaults();
            rebuildList();
            if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7353(class_2561.method_30163("[ZynAutoEat] Settings reset to defaults"), true);
            }
        }).method_46434(this.field_22789 / 2 - actionW - 4, bottomY, actionW, 20).method_46431();

        btnDone = class_4185.method_46430(class_2561.method_30163("Done"), b -> {
            // No save is needed here, since every toggle already saved its change.
            if (this.field_22787 != null) this.field_22787.method_1507(parent);
        }).method_46434(this.field_22789 / 2 + 4, bottomY, actionW, 20).method_46431();

        this.method_37063(btnReset);
        this.method_37063(btnDone);
    }

    // ---------------------------------------------------------------------
    // List building — header + food items in one scrollable widget
    // ---------------------------------------------------------------------

    private void rebuildList() {
        // Preserve scroll position across rebuilds (e.g. search char handling)
        double keepScroll = list != null ? list.method_25341() : 0;

        // Clears every entry, so the header is always re-added as the first row and still appears
        // when the search matches nothing.
        list.wipe();

        String title = switch (active) {
            case DANGER -> "Danger Foods";
            case SUPER  -> "Super Foods";
            case NORMAL -> "Normal Foods";
        };
        list.addHeader(title);

        // Matching is a case-insensitive substring test on the trimmed query against the display
        // names in the maps. For example, "raw" keeps six rows in the normal group and one in the
        // danger group. A blank query keeps every row.
        String q = searchBox != null ? searchBox.method_1882().trim().toLowerCase() : "";
        Map<class_1792, String> grp = group(active);

        for (Map.Entry<class_1792, String> e : grp.entrySet()) {
            if (!q.isEmpty() && !e.getValue().toLowerCase().contains(q)) continue;
            list.addToggle(e.getKey(), e.getValue());
        }

        // Restore scroll
        list.method_25307(keepScroll);
        // Called here so the tab markers and the toggle-all label follow both a category switch
        // and any flag change.
        refreshTopBar();
    }

    // ---------------------------------------------------------------------
    // Defaults & helpers
    // ---------------------------------------------------------------------

    private void applyDefaults() {
        // Only items listed in the three maps are overwritten; any other entries held by
        // ConfigManager are left untouched. One save is written after all three loops.
        for (class_1792 i : dangerFoods.keySet()) ConfigManager.set(i.method_7876(), true);
        for (class_1792 i : superFoods.keySet())  ConfigManager.set(i.method_7876(), false);
        for (class_1792 i : normalFoods.keySet()) ConfigManager.set(i.method_7876(), false);
        ConfigManager.save();
    }

    private void setActive(Category c) {
        // Returns early for the tab that is already active. A real switch rebuilds the list, and
        // because rebuildList restores keepScroll, the previous tab's scroll offset carries over
        // to the new one.
        if (active == c) return;
        active = c;
        rebuildList();
    }

    private Map<class_1792, String> group(Category c) {
        return switch (c) {
            case DANGER -> dangerFoods;
            case SUPER  -> superFoods;
            case NORMAL -> normalFoods;
        };
    }

    /**
     * Stops at the first item that is not blacklisted, and returns true for an empty map.
     */
    private boolean allBlacklisted(Map<class_1792, String> g) {
        for (class_1792 i : g.keySet()) {
            if (!ConfigManager.isBlacklisted(i.method_7876())) return false;
        }
        return true;
    }

    private String toggleAllText() {
        // The label names the action the button will take, which is the inverse of the group's
        // current state.
        return allBlacklisted(group(active)) ? "Allow All" : "Blacklist All";
    }

    private String tabText(String base, Category cat) {
        // Prefixes the active tab with a filled circle marker; the other tabs show their plain
        // name.
        return (active == cat ? "\u25cf " : "") + base;
    }

    private void refreshTopBar() {
        // Button labels are fixed when the buttons are built, so they must be reset whenever
        // active or any flag changes.
        btnDanger.method_25355(class_2561.method_30163(tabText("Danger", Category.DANGER)));
        btnSuper.method_25355(class_2561.method_30163(tabText("Super", Category.SUPER)));
        btnNormal.method_25355(class_2561.method_30163(tabText("Normal", Category.NORMAL)));
        btnToggleAll.method_25355(class_2561.method_30163(toggleAllText()));
    }

    @Override
    public void method_25393() {
        super.method_25393();
        if (searchBox != null) searchBox.method_1865();
        // Compares the raw, untrimmed text with lastQuery, so a rebuild runs only when the text
        // actually differs. Adding a trailing space still triggers one, even though the trimmed
        // filter stays the same.
        String q = searchBox != null ? searchBox.method_1882() : "";
        if (!q.equals(lastQuery)) {
            lastQuery = q;
            rebuildList();
        }
    }

    @Override
    public void method_25410(class_310 client, int width, int height) {
        // Keep the scroll position across a resize
        double scroll = list != null ? list.method_25341() : 0;
        super.method_25410(client, width, height);
        this.method_25423(client, width, height);
        if (list != null) list.method_25307(scroll);
    }

    // ---------------------------------------------------------------------
    // Input forwarding — the list gets first chance at every mouse event, and at keys while focused
    // ---------------------------------------------------------------------

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // The short-circuit means super sees the event only when the list is null or reports that
        // it did not handle it.
        return (list != null && list.method_25401(mouseX, mouseY, amount)) || super.method_25401(mouseX, mouseY, amount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return (list != null && list.method_25402(mouseX, mouseY, button)) || super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return (list != null && list.method_25406(mouseX, mouseY, button)) || super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return (list != null && list.method_25403(mouseX, mouseY, button, dragX, dragY))
                || super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Key events reach the list only while this.method_25399() is the list itself; otherwise
        // they go to super alone, which keeps typing in the search box away from the list.
        return (list != null && this.method_25399() == list && list.method_25404(keyCode, scanCode, modifiers))
                || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        // Dims the whole screen with a translucent black fill, then draws the title at y 18 and
        // the hint at y 30, both above the tab row at y 56.
        g.method_25294(0, 0, this.field_22789, this.field_22790, 0x77000000);
        g.method_25300(this.field_22793, "ZynAutoEat Blacklist Settings", this.field_22789 / 2, 18, 0xFFFFFF);
        g.method_25300(this.field_22793, "Click to toggle \u2014 YES = blacklisted", this.field_22789 / 2, 30, 0xB0FFFFFF);
        // The list draws before super, so the widgets registered through method_37063 are painted
        // on top of it.
        if (list != null) list.method_25394(g, mouseX, mouseY, partialTick);
        super.method_25394(g, mouseX, mouseY, partialTick);
    }

    // ---------------------------------------------------------------------
    // Inner list widget — scrollable list of a header and toggle rows
    // ---------------------------------------------------------------------

    private static class BlacklistListWidget extends class_4265<BlacklistListWidget.Entry> {

        public BlacklistListWidget(class_310 mc, int screenWidth, int screenHeight, int top, int bottom, int itemHeight) {
            super(mc, screenWidth, screenHeight, top, bottom, itemHeight);
            this.method_29344(false);
        }

        public void wipe() {
            super.method_25339();
        }

        @Override
        public int method_25322() {
            // Caps the row width at 760, otherwise 12 less than field_22742; at a width of 400
            // rows are 388 wide.
            return Math.min(this.field_22742 - 12, 760);
        }

        @Override
        protected int method_25329() {
            // Returns a position 8 pixels in from field_22742.
            return this.field_22742 - 8;
        }

        public void addHeader(String title) {
            this.method_25321(new HeaderEntry(class_2561.method_30163(title)));
        }

        public void addToggle(class_1792 item, String name) {
            this.method_25321(new ToggleEntry(item, name));
        }

        @Override
        public @Nullable class_364 method_25399() {
            // Answers with the superclass's method_25336 value.
            return super.method_25336();
        }

        // ── Headers ───────────────────────────────────────────────────────────

        static class HeaderEntry extends Entry {
            private final class_2561 title;
            HeaderEntry(class_2561 title) { this.title = title; }

            @Override
            public void method_25343(class_332 g, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovering, float partialTick) {
                int cx = left + width / 2;
                g.method_27534(class_310.method_1551().field_1772, title, cx, top + 6, 0xFFE0B15A);
                // Subtle divider line under header
                g.method_25294(left + 8, top + height - 2, left + width - 8, top + height - 1, 0x30FFFFFF);
            }
        }

        // ── Toggle rows ───────────────────────────────────────────────────────

        static class ToggleEntry extends Entry {
            private final class_1792 item;
            private final String label;
            /**
             * The button's position and width are placeholders until method_25343 sets them on
             * every draw.
             */
            private final class_5676<Boolean> toggle;

            ToggleEntry(class_1792 item, String label) {
                this.item  = item;
                this.label = label;
                this.toggle = class_5676.method_32614()
                    .method_32617(0, 0, 92, 22, class_2561.method_30163(""), (btn, val) -> {
                        ConfigManager.set(item.method_7876(), val);
                        ConfigManager.save();
                        btn.method_25355(status(val));
                    });

                // Seeds both the button value and its label from the stored flag, so a new row
                // matches the config before its first draw.
                boolean cur = ConfigManager.isBlacklisted(item.method_7876());
                toggle.method_32605(cur);
                toggle.method_25355(status(cur));
            }

            private class_2561 status(boolean v) {
                // YES (blacklisted) is drawn in red and NO in green.
                return class_2561.method_43470(v ? "YES" : "NO")
                        .method_27694(s -> s.method_36139(v ? 0xFFE15B5B : 0xFF6EE16E));
            }

            @Override
            public List<? extends class_364> method_25396() {
                // The toggle is returned as this entry's only element, in both this list and the
                // one from method_37025.
                return List.of(toggle);
            }

            @Override
            public List<? extends class_6379> method_37025() {
                return List.of(toggle);
            }

            @Override
            public void method_25343(class_332 g, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovering, float partialTick) {
                // Subtle row background
                g.method_25294(left + 4, top + 3, left + width - 4, top + height - 3, 0x22FFFFFF);

                int iconX = left + 10;
                int iconY = top + 4;
                g.method_51427(new class_1799(item), iconX, iconY);

                int textX = left + 10 + 24;
                int textY = top + 8;
                g.method_25303(class_310.method_1551().field_1772, label, textX, textY, 0xFFFFFF);

                // Re-reads the flag on every draw, so changes made by toggle-all or Reset show on
                // existing rows. The value is set only when it differs, but the label is rebuilt
                // every frame.
                boolean val = ConfigManager.isBlacklisted(item.method_7876());
                if (val != toggle.method_32603()) toggle.method_32605(val);
                toggle.method_25355(status(val));

                int btnW = 92;
                // The button is right-aligned 10 pixels from the row edge and centred vertically;
                // for a height of 28, y = top + 3.
                toggle.method_46421(left + width - btnW - 10);
                toggle.method_46419(top + (height - 22) / 2);
                toggle.method_25358(btnW);
                toggle.method_25394(g, mouseX, mouseY, partialTick);
            }
        }

        // ── Base entry ────────────────────────────────────────────────────────

        abstract static class Entry extends class_4265.class_4266<Entry> {
            /**
             * Defaults to no children, which is what HeaderEntry relies on; ToggleEntry overrides
             * both methods to expose its button.
             */
            @Override
            public List<? extends class_364> method_25396() {
                return List.of();
            }

            @Override
            public List<? extends class_6379> method_37025() {
                return List.of();
            }
        }
    }
}
