/*
 * Handles right-click use of the key item: on the server it asks PrivateDimension to start a
 * charge, and only when that succeeds puts the held stack on cooldown.
 */
package com.altetro.privatedimension.item;

import com.altetro.privatedimension.PrivateDimension;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DimensionalKeyItem extends Item {

    public DimensionalKeyItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        charge(player, player.getItemInHand(hand));
        // Reports SUCCESS on both sides even when no charge started.
        return InteractionResult.SUCCESS;
    }

    private void charge(Player player, ItemStack stack) {
        // On the client the player is not a ServerPlayer, so nothing happens there; a refused
        // start leaves the key without a cooldown.
        if (player instanceof ServerPlayer serverPlayer && PrivateDimension.startCharge(serverPlayer)) {
            player.getCooldowns().addCooldown(stack, PrivateDimension.KEY_COOLDOWN);
        }
    }
}
