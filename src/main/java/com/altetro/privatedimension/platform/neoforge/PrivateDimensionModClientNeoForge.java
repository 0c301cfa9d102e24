/*
 * Client-only entry point for the mod; its constructor receives the mod event bus but registers
 * nothing.
 */
package com.altetro.privatedimension.platform.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = "private_dimension", dist = Dist.CLIENT)
public class PrivateDimensionModClientNeoForge {

    public PrivateDimensionModClientNeoForge(IEventBus modBus) {
    }
}
