/*
 * A block that, when a player uses a main-hand item accepted by PrivateDimension.expandsRoom on
 * it, has PrivateDimension.expandRoom grow that player's room on the server side. useItemOn hands
 * the click to expand, and expand's boolean picks between SUCCESS and passing the click on.
 */
package com.altetro.privatedimension.block;

import com.altetro.privatedimension.PrivateDimension;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Expands the player's room when right-clicked with a room-expanding item
 * held in the main hand.
 */
public class DimensionalCoreBlock extends Block {

    public DimensionalCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Returns true on both sides for an accepted item, so the client also reports success;
     * off-hand uses are rejected so only the main-hand pass triggers expansion.
     */
    private static boolean expand(ItemStack stack, Level level, Player player, InteractionHand hand) {
        if (hand != InteractionHand.MAIN_HAND || !PrivateDimension.expandsRoom(stack)) {
            return false;
        }
        // Only the server changes the room; the client just returns true so its result matches the
        // server's.
        if (!level.isClientSide()) {
            PrivateDimension.expandRoom(player, stack);
        }
        return true;
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        // TRY_WITH_EMPTY_HAND lets the normal empty-hand use of the block run when the item does
        // not qualify.
        return expand(stack, level, player, hand) ? InteractionResult.SUCCESS : InteractionResult.TRY_WITH_EMPTY_HAND;
    }
}
