/*
 * Checks the mod's heart item. start() runs the "main" entrypoints once and then fetches the item
 * from the item registry by the mod's id, so registration must happen inside those entrypoints.
 * JUnit builds a new instance for each test, which gives every test its own server world, player
 * and two-item stack around the one shared item. use() puts that stack in the player's main hand
 * and calls the item's use method with the player's own world. data() saves the player into an
 * empty compound, so tests compare only the keys written there.
 */
package jalvavik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class WardenHeartAscensionTest {
	static class_1792 heart;
	final class_3218 world = new class_3218();
	final class_1657 player = new class_1657(world);
	/**
	 * Field initializers run for each test instance, after start() has set heart, so the stack
	 * holds the registered item.
	 */
	final class_1799 stack = new class_1799(heart, 2);

	@BeforeAll
	static void start() throws Exception {
		Loader.runEntrypoints("main");
		heart = class_7923.field_41178.method_10223(class_2960.method_60655(WardenHeartAscension.MOD_ID, "jalvavik"));
	}

	class_1269 use(class_1657 player) {
		player.hands.put(class_1268.field_5808, stack);
		return heart.method_7836(player.method_37908(), player, class_1268.field_5808);
	}

	static Map<String, Object> data(class_1657 player) {
		return player.method_5647(new class_2487());
	}

	@Test
	void mainStartRegistersTheHeartInItsGroup() {
		assertEquals(1, heart.settings.maxCount);
		assertEquals(List.of(heart), ItemGroupEvents.collect(class_7706.field_40197));
	}

	@Test
	void clientStartRuns() {
		assertDoesNotThrow(() -> Loader.runEntrypoints("client"));
	}

	@Test
	void useTransformsOnceAndUsesUpOneHeart() {
		world.time = 1000;
		assertEquals(class_1269.field_5812, use(player));
		// TransformationTime is the use time 1000 plus 3600.
		assertEquals(Map.of("WardenTransformed", true, "TransformationTime", 4600L), data(player));
		assertEquals(List.of(2, 1, 0, 0, 4), player.effects.stream().map(class_1293::amplifier).toList());
		assertEquals(class_1269.field_5811, use(player));
		assertEquals(1, stack.count);
		assertTrue(player.messages.get(1).content().endsWith("already_transformed"));
	}

	@Test
	void creativeKeepsTheHeart() {
		player.method_31549().field_7477 = true;
		use(player);
		assertEquals(2, stack.count);
	}

	@Test
	void clientUsePlaysTheSoundAlone() {
		class_1937 client = new class_1937(true);
		class_1657 clientPlayer = new class_1657(client);
		assertEquals(class_1269.field_5812, use(clientPlayer));
		assertEquals(1, client.sounds.size());
		assertEquals(Map.of(), data(clientPlayer));
		assertEquals(2, stack.count);
	}

	@Test
	void tooltipAddsTheIdLineWhenAdvanced() {
		List<class_2561> lines = new ArrayList<>();
		heart.method_67187(stack, null, null, lines::add, () -> false);
		heart.method_67187(stack, null, null, lines::add, () -> true);
		assertEquals(13, lines.size());
		assertFalse(lines.get(12).translatable());
		assertTrue(heart.method_7886(stack));
	}

	@Test
	void tickShowsParticlesEachSecondThenEndsTheForm() {
		use(player);
		world.time = 3599;
		player.method_5773();
		player.method_5773();
		assertEquals(1, world.particles.size());
		// The form began at the default time 0 here, so time 3600 (0 plus 3600) ends it.
		world.time = 3600;
		player.method_5773();
		assertEquals(Map.of("WardenTransformed", false), data(player));
		assertTrue(player.messages.get(1).content().endsWith("transformation_end"));
	}
}
