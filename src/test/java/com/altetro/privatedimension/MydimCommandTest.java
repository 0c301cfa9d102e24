/*
 * Tests the mydim command on a Fabric server shared by the class. From the overworld it gives the
 * player a room id, builds a 4 by 4 room and stands them on the core. It also keeps their return
 * point and sends one packet. Entering again keeps placed blocks, a second player gets another
 * room, and inside the dimension or with no player it does nothing or fails.
 */
package com.altetro.privatedimension;

import static com.altetro.privatedimension.PrivateDimension.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import host.Launcher;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class MydimCommandTest {
    static MinecraftServer server;

    MydimCommandTest() throws Exception {
        if (server == null) server = Launcher.start("fabric");
    }

    @Test
    void mydimTakesThePlayerIntoTheirOwnRoom() throws Exception {
        ServerPlayer player = Launcher.join(server);
        player.teleportTo(server.overworld(), 10.5, 70, -3.25, Set.of(), 90, 15, true);
        assertEquals(1, TestHost.type(server, player, "mydim"));

        PrivateRoom room = room(player);
        // Room ids fall in 1 to 5000; TestHost.core puts room id n at n * 20.
        assertTrue(room.id >= 1 && room.id <= 5000);
        BlockPos core = TestHost.core(player);
        ServerLevel level = player.level();
        assertEquals(MY_DIMENSION, level.dimension());
        TestHost.assertRoom(level, core, 4, 4);
        assertEquals(List.of(core.getX() + 0.5, 5.0, core.getZ() + 0.5), List.of(player.getX(), player.getY(), player.getZ()));
        assertEquals(List.of(Level.OVERWORLD, 10.5, 70.0, -3.25, 90f, 15f),
                List.of(room.returnLevel, room.returnX, room.returnY, room.returnZ, room.returnYaw, room.returnPitch));
        // The only packet sent is one level event: code 1032 at the origin with data 0.
        assertEquals(List.of(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false)), player.connection.sent);

        // blocks placed inside and in the wall stay when the room is built again
        BlockState placed = DIMENSIONAL_CORE.get().defaultBlockState();
        level.setBlockAndUpdate(core.offset(1, 1, 1), placed);
        // Offset 4 on x lies in the wall of a room 4 wide, and offset 1, 1, 1 lies in the hollow.
        level.setBlockAndUpdate(core.offset(4, 1, 0), placed);
        player.teleportTo(server.overworld(), 0, 64, 0, Set.of(), 0, 0, true);
        // Words after mydim are accepted and change nothing.
        TestHost.type(server, player, "mydim some words");
        assertEquals(MY_DIMENSION, player.level().dimension());
        assertEquals(List.of(placed, placed), List.of(level.getBlockState(core.offset(1, 1, 1)), level.getBlockState(core.offset(4, 1, 0))));

        ServerPlayer second = Launcher.join(server);
        TestHost.type(server, second, "mydim");
        // A different id puts the second room at a different spot in the same level.
        assertNotEquals(room.id, room(second).id);
        TestHost.assertRoom(level, TestHost.core(second), 4, 4);
    }

    @Test
    void mydimDoesNothingInsideTheDimensionAndFailsWithoutAPlayer() throws Exception {
        ServerPlayer player = Launcher.join(server);
        player.teleportTo(server.getLevel(MY_DIMENSION), 0, 0, 0, Set.of(), 0, 0, true);
        player.teleportTo(1, 2, 3);
        assertEquals(1, TestHost.type(server, player, "mydim"));
        // The command still returns 1 but leaves a player already in the dimension where they
        // stand.
        assertEquals(List.of(1.0, 2.0, 3.0), List.of(player.getX(), player.getY(), player.getZ()));

        CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> TestHost.type(server, null, "mydim"));
        assertEquals("A player is required to run this command here", e.getMessage());
    }
}
