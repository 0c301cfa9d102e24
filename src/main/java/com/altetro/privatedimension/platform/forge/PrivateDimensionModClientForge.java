/*
 * Adds a listener to the given mod bus that registers VoidSkyEffects as the dimension special
 * effects under the id private_dimension:my_dimension.
 */
package com.altetro.privatedimension.platform.forge;

import com.altetro.privatedimension.client.VoidSkyEffects;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class PrivateDimensionModClientForge {
    public static void init(IEventBus modBus) {
        modBus.addListener((RegisterDimensionSpecialEffectsEvent event) -> {
            // This id has to match the effects id the dimension type names for these effects to be
            // used.
            event.register(Identifier.fromNamespaceAndPath("private_dimension", "my_dimension"), new VoidSkyEffects());
        });
    }
}
