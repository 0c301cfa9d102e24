// Stand-in for Forge's client event that binds sky effects to a dimension type's effects id.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterDimensionSpecialEffectsEvent extends Event {
    public void register(Identifier effects, DimensionSpecialEffects special) { DimensionSpecialEffects.EFFECTS.put(effects, special); }
}
