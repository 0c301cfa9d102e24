// Stand-in for the game's client sky of a dimension type, kept by effects id; nothing draws it.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public abstract class DimensionSpecialEffects {
    public static final Map<Identifier, DimensionSpecialEffects> EFFECTS = new HashMap<>();

    public enum SkyType { NONE, NORMAL }
    protected DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType) { }
}
