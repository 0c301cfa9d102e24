package com.altetro.privatedimension.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;

/**
 * The sky of the private dimension: a plain void, with no clouds, no sky and no ground.
 */
public class VoidSkyEffects extends DimensionSpecialEffects {

    public VoidSkyEffects() {
        // A cloud level of NaN draws no clouds.
        super(Float.NaN, false, SkyType.NONE);
    }
}
