/*
 * Forge entry point that wires the shared mod code into Forge: on construction it loads the
 * config, runs common init through a ForgeRegistrar, and attaches the collected registers. It then
 * hooks creative tabs on the mod bus and server tick, command and dimension change events on the
 * game bus, adding client effects only on the client.
 */
package com.altetro.privatedimension.platform.forge;

import com.altetro.privatedimension.PrivateDimension;
import com.altetro.privatedimension.PrivateDimensionConfig;
import com.altetro.privatedimension.PrivateDimensionMod;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("private_dimension")
public class PrivateDimensionModForge {
    public PrivateDimensionModForge() {
        @SuppressWarnings("resource")
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ForgeRegistrar registrar = new ForgeRegistrar();

        // Config is read first, so it is in place before common init and registration run.
        PrivateDimensionConfig.load(FMLPaths.CONFIGDIR.get());
        PrivateDimensionMod.init(registrar);
        // Must follow init, since only registers created while init queued entries get attached.
        registrar.register(modBus);

        modBus.addListener(this::onCreativeTabs);
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ServerTickEvent event) -> {
            // Server tick events fire in both a START and an END phase, so this keeps one call per
            // tick, after the tick's work.
            if (event.phase == TickEvent.Phase.END) {
                PrivateDimension.onServerTick(event.getServer());
            }
        });
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> PrivateDimension.registerCommands(event.getDispatcher()));
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.PlayerChangedDimensionEvent event) -> PrivateDimension.onChangedDimension(event.getEntity()));
        // Keeps client-only classes from loading on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            PrivateDimensionModClientForge.init(modBus);
        }
    }

    private void onCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        PrivateDimensionMod.addToCreativeTabs((tab, item) -> {
            // Only items meant for the tab being built are added, and the supplier is resolved
            // now, after registration has run.
            if (event.getTabKey() == tab) {
                event.accept(item.get());
            }
        });
    }
}
