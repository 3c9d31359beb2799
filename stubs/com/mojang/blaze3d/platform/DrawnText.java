// Stand-in for the game's renderer, shared by both halves' GUI stand-ins: records the text drawn and where, draws nothing.
package com.mojang.blaze3d.platform;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DrawnText {
    public record Drawn(int x, int y, String text) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    protected void record(String text, int x, int y) {
        drawn.add(new Drawn(x, y, text));
    }

    /** Where the first text equal to this one was drawn. */
    public Drawn find(String text) {
        return drawn.stream().filter(d -> d.text.equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("not drawn: " + text + "\n" + this));
    }

    /** The first text matching the pattern drawn on the row of the given text, such as a row's toggle beside its label. */
    public Drawn onRowOf(String text, String pattern) {
        Drawn at = find(text);
        return drawn.stream().filter(d -> d.text.matches(pattern) && Math.abs(d.y - at.y) < 14).findFirst()
                .orElseThrow(() -> new AssertionError("nothing like " + pattern + " on the row of " + text + "\n" + this));
    }

    /** The screen as lines of text, one a drawn height. */
    @Override
    public String toString() {
        Map<Integer, StringBuilder> rows = new TreeMap<>();
        drawn.stream().sorted(Comparator.comparingInt(Drawn::x))
                .forEach(d -> rows.computeIfAbsent(d.y, y -> new StringBuilder()).append("  ").append(d.text));
        StringBuilder out = new StringBuilder();
        rows.forEach((y, row) -> out.append(String.format("%4d|%s%n", y, row)));
        return out.toString();
    }
}
