// Stand-in for Forge's mod loader and its two event buses: it finds the classes beside META-INF/mods.toml,
// constructs the @Mod class, registers the client @Mod.EventBusSubscriber classes on the bus each names,
// posts RegisterKeyMappingsEvent on the mod bus, and hands events to their static @SubscribeEvent methods.
package net.minecraftforge.fml;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;

/**
 * Loads only the client side and, of Forge's mod-bus loading events, posts
 * RegisterKeyMappingsEvent alone, while Forge fires a series of setup events.
 */
public final class ModLoader {
	private static final Map<Bus, List<Class<?>>> BUSES = new EnumMap<>(Map.of(Bus.FORGE, new ArrayList<>(), Bus.MOD, new ArrayList<>()));

	public static void load() throws Exception {
		ClassLoader loader = ModLoader.class.getClassLoader();
		URI toml = loader.getResource("META-INF/mods.toml").toURI();
		if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
		Path root = Path.of(toml).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace('/', '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) BUSES.get(subscriber.bus()).add(c);
		}
		post(Bus.MOD, new RegisterKeyMappingsEvent());
	}

	public static void post(Bus bus, Object event) {
		for (Class<?> c : BUSES.get(bus)) {
			for (Method m : c.getMethods()) {
				// Handlers run in the order reflection lists them, without the event priorities or
				// cancellation that Forge's event bus applies.
				if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())
						&& m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(null, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(m + " failed", e);
					}
				}
			}
		}
	}
}
