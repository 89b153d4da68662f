/*
 * Sets up the mod when Fabric calls onInitialize. It builds a registry key from MOD_ID and the
 * path "jalvavik", creates a WardenHeartAscensionItem through registerItem, and keeps the
 * registered result in a static field. It then adds that item to a creative tab's entries through
 * ItemGroupEvents.
 */
package jalvavik;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import jalvavik.item.WardenHeartAscensionItem;

public class WardenHeartAscension implements ModInitializer {
	public static final String MOD_ID = "warden-heart-ascension-z4xvmyyr";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize runs, then set from the value that registration returns, which the
	 * tab listener reads.
	 */
	public static class_1792 WardenHeartAscension_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Warden Heart Ascension Mod!");

		class_2960 itemIdentifier = class_2960.method_60655(MOD_ID, "jalvavik");
		class_5321<class_1792> itemRegistryKey = class_5321.method_29179(class_7924.field_41197, itemIdentifier);
		WardenHeartAscension_ITEM = registerItem(itemRegistryKey,
			settings -> new WardenHeartAscensionItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(itemRegistryKey).method_7889(1));

		// The listener reads the static field only when the event fires, so it relies on the
		// assignment above having run first.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
				.register((FabricItemGroupEntries entries) -> entries.method_45421(WardenHeartAscension_ITEM));
	}

	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The key is applied to the settings before the factory runs, so the item is built with
		// settings that already carry its registry key.
		class_1792.class_1793 properties = settings.method_63686(key);
		T item = factory.apply(properties);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
