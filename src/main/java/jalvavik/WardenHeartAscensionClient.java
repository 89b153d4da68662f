/*
 * Client-only entry point that only logs through the shared LOGGER that it loaded.
 */
package jalvavik;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WardenHeartAscensionClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		WardenHeartAscension.LOGGER.info("Warden Heart Ascension Mod Client Initializer loaded.");
	}
}
