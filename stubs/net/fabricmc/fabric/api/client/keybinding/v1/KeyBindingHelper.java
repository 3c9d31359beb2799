// Stand-in for Fabric API's KeyBindingHelper: a registered binding is known to the stand-in keyboard.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 key) {
        return class_304.register(key);
    }
}
