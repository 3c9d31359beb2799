// Stand-in for Forge's RegisterKeyMappingsEvent: a registered mapping is known to the stand-in keyboard.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
	public void register(KeyMapping mapping) {
		KeyMapping.register(mapping);
	}
}
