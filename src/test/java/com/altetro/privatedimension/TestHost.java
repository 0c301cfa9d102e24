/*
 * Helpers the tests share: running a typed line as a player through the server's dispatcher,
 * finding a room's core from its id, and checking a built room block by block.
 */
package com.altetro.privatedimension;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** What the tests share: typing a command as a player, and the shape of a built room. */
final class TestHost {
    static int type(MinecraftServer server, ServerPlayer player, String line) throws CommandSyntaxException {
        return server.dispatcher.execute(line, new CommandSourceStack(player));
    }

    static BlockPos core(ServerPlayer player) {
        int id = PrivateDimension.room(player).id;
        // Rooms lie 20 blocks apart on the diagonal with the core at y 4: id 7 gives 140, 4, 140.
        return new BlockPos(id * 20, 4, id * 20);
    }

    /** A shell of fabric around the core over y 4 to 4 + 2 * height - 1, hollow inside. */
    static void assertRoom(ServerLevel level, BlockPos core, int width, int height) {
        // For height 4, top is 11, so y 4 to 11 are checked and y 5 to 10 are hollow.
        int top = 4 + 2 * height - 1;
        for (BlockPos pos : BlockPos.betweenClosed(core.offset(-width, 0, -width), core.offset(width, top - 4, width))) {
            // For width 4, x and z within 3 of the core are inside, and those at 4 form the wall.
            boolean inside = Math.abs(pos.getX() - core.getX()) < width && Math.abs(pos.getZ() - core.getZ()) < width
                    && pos.getY() > 4 && pos.getY() < top;
            Block expected = pos.equals(core) ? PrivateDimension.DIMENSIONAL_CORE.get() : inside ? Blocks.AIR : PrivateDimension.DIMENSIONAL_FABRIC.get();
            assertTrue(level.getBlockState(pos).is(expected), pos.toString());
        }
    }
}
