// Stand-in for Minecraft 1.20.1's CyclingButtonWidget (Fabric intermediary names): each click moves to the next value.
package net.minecraft;

import java.util.List;

public class class_5676<T> extends Widget {
    private final List<T> values;
    private final Callback<T> callback;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 message, List<T> values, Callback<T> callback) {
        super(x, y, width, height, message);
        this.values = values;
        this.callback = callback;
        this.value = values.get(0);
    }

    public static Builder<Boolean> method_32614() {
        return new Builder<>(List.of(true, false));
    }

    public T method_32603() {
        return value;
    }

    public void method_32605(T value) {
        this.value = value;
    }

    @Override
    protected void onClick() {
        // The message is left as built here, whereas the game's button rewrites it to show the new
        // value.
        value = values.get((values.indexOf(value) + 1) % values.size());
        callback.onValueChange(this, value);
    }

    public interface Callback<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public record Builder<T>(List<T> values) {
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 message, Callback<T> callback) {
            return new class_5676<>(x, y, width, height, message, values, callback);
        }
    }
}
