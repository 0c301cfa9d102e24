// Stand-in for the game's player: inventory, hands and item cooldowns.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public abstract Level level();

    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    /**
     * Slots 0 and 1 are fixed here, where the game uses the selected hotbar slot and the off-hand
     * slot.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return inventory.items.get(hand.ordinal()); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.items.set(hand.ordinal(), stack); }
}
