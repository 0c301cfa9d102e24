/*
 * Fabric client entry point whose initializer is empty, so no client-only setup runs.
 */
package com.altetro.privatedimension.platform.fabric;

import net.fabricmc.api.ClientModInitializer;

public class PrivateDimensionModClientFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
