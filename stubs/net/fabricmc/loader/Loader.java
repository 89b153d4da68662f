// Stands in for Fabric Loader: weaves mixins and runs entrypoints.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import com.google.gson.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class Loader {
	/**
	 * Weaves mixins with a Java agent, and only into classes the system class loader reads from
	 * outside jars; Fabric Loader weaves in its own class loader.
	 */
	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		modJson().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || loader != ClassLoader.getSystemClassLoader() || domain.getCodeSource().getLocation().getPath().endsWith(".jar")) {
					return null;
				}
				return LoaderMixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
	}

	public static void runEntrypoints(String entrypoint) throws ReflectiveOperationException {
		for (JsonElement className : modJson().getAsJsonObject("entrypoints").getAsJsonArray(entrypoint)) {
			Object instance = Class.forName(className.getAsString()).getConstructor().newInstance();
			// Any name but "main" is cast to ClientModInitializer.
			if (entrypoint.equals("main")) {
				((ModInitializer) instance).onInitialize();
			} else {
				((ClientModInitializer) instance).onInitializeClient();
			}
		}
	}

	private static JsonObject modJson() {
		return new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
	}
}
