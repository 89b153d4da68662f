// Stands in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	/**
	 * Time changes only when set, not per tick.
	 */
	public long time;
	public final List<List<Object>> sounds = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }
	public long method_8510() { return time; }
	public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { sounds.add(Arrays.asList(source, x, y, z, sound, category, volume, pitch)); }
}
