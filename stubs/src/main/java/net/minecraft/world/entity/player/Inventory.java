// Stand-in for the player's inventory; its first two slots are the main and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(List.of(ItemStack.EMPTY, ItemStack.EMPTY));

    public boolean hasAnyMatching(Predicate<ItemStack> predicate) { return items.stream().anyMatch(predicate); }
}
