/*
 * Main entry point for the mod. It loads the config from the NeoForge config directory, lets the
 * shared PrivateDimensionMod queue its registrations, then attaches them to the mod bus. It routes
 * creative-tab building, server ticks, command registration and player dimension changes to shared
 * handlers.
 */
package com.altetro.privatedimension.platform.neoforge;

import com.altetro.privatedimension.PrivateDimension;
import com.altetro.privatedimension.PrivateDimensionConfig;
import com.altetro.privatedimension.PrivateDimensionMod;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("private_dimension")
public class PrivateDimensionModNeoForge {

    public PrivateDimensionModNeoForge(IEventBus modBus) {
        NeoForgeRegistrar registrar = new NeoForgeRegistrar();
        // The config is loaded before init, so any setting read during shared setup is already in
        // place.
        PrivateDimensionConfig.load(FMLPaths.CONFIGDIR.get());

        PrivateDimensionMod.init(registrar);
        // This must follow init, because registers created during init are attached only here; a
        // register created afterwards would never be attached.
        registrar.register(modBus);
        modBus.addListener(this::onCreativeTabs);

        // Post fires after each server tick.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> PrivateDimension.onServerTick(event.getServer()));
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> PrivateDimension.registerCommands(event.getDispatcher()));
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> PrivateDimension.onChangedDimension(event.getEntity()));
    }

    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        PrivateDimensionMod.addToCreativeTabs((tab, item) -> {
            // Each event builds a single tab, so only pairs whose tab matches it add their item.
            // By then registration has finished, so item.get() can resolve the supplier.
            if (event.getTabKey() == tab) {
                event.accept(item.get());
            }
        });
    }
}
