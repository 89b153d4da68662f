// Stands in for Fabric API's ItemGroupEvents; collecting a group runs its listeners.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.class_5321;

public class ItemGroupEvents {
	private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> group) { return EVENTS.computeIfAbsent(group, key -> new Event()); }

	/**
	 * Runs the listeners anew on each call, not when the game builds the group.
	 */
	public static FabricItemGroupEntries collect(class_5321<?> group) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		modifyEntriesEvent(group).forEach(listener -> listener.accept(entries));
		return entries;
	}

	public static class Event extends ArrayList<Consumer<FabricItemGroupEntries>> {
		public void register(Consumer<FabricItemGroupEntries> listener) { add(listener); }
	}
}
