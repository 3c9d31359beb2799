// Stand-in for Minecraft 1.20.1's ButtonWidget and its builder (Fabric intermediary names).
package net.minecraft;

import java.util.function.Consumer;

/**
 * Takes the press action as a plain Consumer, where the library's ButtonWidget builder takes its
 * own ButtonWidget.PressAction interface.
 */
public class class_4185 extends Widget {
    private final Consumer<class_4185> onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, Consumer<class_4185> onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(message, onPress);
    }

    @Override
    protected void onClick() {
        onPress.accept(this);
    }

    public static class Builder {
        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        private int x, y, width = 150, height = 20;

        private Builder(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
