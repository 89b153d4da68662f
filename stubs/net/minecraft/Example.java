// Stands in for the game: starts the mod through the loader, then uses, shows and ticks the heart.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;

public class Example {
	public static void main(String[] arguments) throws Exception {
		Loader.runEntrypoints("main");
		Loader.runEntrypoints("client");
		class_1792 heart = class_7923.field_41178.method_10223(class_2960.method_60655("warden-heart-ascension-z4xvmyyr", "jalvavik"));
		class_3218 world = new class_3218();
		class_1657 player = new class_1657(world);
		class_1799 stack = new class_1799(heart, 2);
		player.hands.put(class_1268.field_5808, stack);
		class_1937 client = new class_1937(true);
		System.out.println("group: " + ItemGroupEvents.collect(class_7706.field_40197) + "\nuses: " + heart.method_7836(world, player, class_1268.field_5808) + " " + heart.method_7836(world, player, class_1268.field_5808)
				+ "\nglint: " + heart.method_7886(stack) + "\nclient use: " + heart.method_7836(client, new class_1657(client), class_1268.field_5808) + " " + client.sounds);
		heart.method_67187(stack, null, null, System.out::println, () -> true);
		player.method_5773();
		// Time here moves only when set, unlike the game's clock, so 3600 is set by hand to end
		// the form begun at time 0.
		world.time = 3600;
		player.method_5773();
		System.out.println("effects: " + player.effects + "\nsounds: " + world.sounds + "\nparticles: " + world.particles + "\nmessages: " + player.messages + "\nhearts left: " + stack.count);
	}
}
