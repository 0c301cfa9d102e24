// Stand-in for the game's creative tab; the host builds a tab's contents through an Output.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output { void accept(ItemLike item); }
}
