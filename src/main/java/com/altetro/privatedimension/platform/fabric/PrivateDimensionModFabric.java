/*
 * Fabric common entry point that connects the shared mod code to Fabric: it loads the config,
 * initializes the mod with a FabricRegistrar, then subscribes PrivateDimension handlers to
 * Fabric's creative-tab, end-of-tick, command-registration and player-level-change events.
 */
package com.altetro.privatedimension.platform.fabric;

import com.altetro.privatedimension.PrivateDimension;
import com.altetro.privatedimension.PrivateDimensionConfig;
import com.altetro.privatedimension.PrivateDimensionMod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityLevelChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class PrivateDimensionModFabric implements ModInitializer {

    @SuppressWarnings("UnstableApiUsage")
    @Override
    public void onInitialize() {
        PrivateDimensionConfig.load(FabricLoader.getInstance().getConfigDir());

        PrivateDimensionMod.init(new FabricRegistrar());

        // Each tab and item pair hooks that tab's output-modification event, so item.get() is
        // deferred until the tab contents are built.
        PrivateDimensionMod.addToCreativeTabs((tab, item) -> CreativeModeTabEvents.modifyOutputEvent(tab)
                .register(output -> output.accept(item.get())));

        ServerTickEvents.END_SERVER_TICK.register(PrivateDimension::onServerTick);

        CommandRegistrationCallback.EVENT.register(
                (dispatcher, context, selection) -> PrivateDimension.registerCommands(dispatcher));

        // Origin and destination levels are ignored; only the player who moved is passed on.
        ServerEntityLevelChangeEvents.AFTER_PLAYER_CHANGE_LEVEL
                .register((player, origin, destination) -> PrivateDimension.onChangedDimension(player));
    }
}
