// Stands in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
	public int field_6012;
	public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	public final List<class_1293> effects = new ArrayList<>();
	public final List<class_2561> messages = new ArrayList<>();
	private final class_1656 abilities = new class_1656();
	private final class_1937 world;

	public class_1657(class_1937 world) { this.world = world; }
	public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }
	/**
	 * Writes no fields of its own, unlike the game's player, so only keys that other code adds
	 * appear.
	 */
	public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
	public void method_5651(class_2487 nbt) { method_5749(nbt); }
	public void method_5652(class_2487 nbt) {}
	public void method_5749(class_2487 nbt) {}
	public boolean method_6092(class_1293 effect) { return effects.add(effect); }
	public double method_23317() { return 0; }
	public double method_23318() { return 64; }
	public double method_23321() { return 0; }
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	public class_1656 method_31549() { return abilities; }
	public class_1937 method_37908() { return world; }
	/**
	 * Ticking only counts age here.
	 */
	public void method_5773() { field_6012++; }
}
