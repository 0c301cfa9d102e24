/*
 * Checks that a player's room data, meaning its id, growth and return point, survives a
 * save-and-load and a respawn copy. A running charge is not loaded back, and bad or missing data
 * loads as an unclaimed room with no return.
 */
package com.altetro.privatedimension;

import static com.altetro.privatedimension.PrivateDimension.room;
import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.api.Test;

class RoomSaveTest {
    static MinecraftServer server;
    final ServerPlayer player;
    final ServerPlayer next;

    /** A player with a claimed, grown room, a return point and a running charge, and a new player object. */
    RoomSaveTest() throws Exception {
        if (server == null) server = Launcher.start("fabric");
        player = Launcher.join(server);
        next = Launcher.join(server);
        PrivateRoom room = room(player);
        // Values apart from the defaults, so a copy that drops them shows; a charge age of 5 makes
        // the room charging.
        room.id = 7;
        room.extraWidth = 2;
        room.returnLevel = Level.OVERWORLD;
        room.returnPitch = 15;
        room.chargeAge = 5;
    }

    static List<Object> stored(ServerPlayer player) {
        PrivateRoom room = room(player);
        // The charge age is left out, as it must not carry over.
        return List.of(room.id, room.extraWidth, room.extraHeight, room.returnLevel, room.returnX, room.returnY, room.returnZ, room.returnYaw, room.returnPitch);
    }

    @Test
    void theRoomIsSavedAndLoadedWithThePlayer() {
        ValueOutput output = new ValueOutput();
        player.addAdditionalSaveData(output);
        next.readAdditionalSaveData(new ValueInput(output.values));
        assertEquals(stored(player), stored(next));
        assertFalse(room(next).charging());
    }

    @Test
    void theRoomIsKeptOnRespawn() {
        next.restoreFrom(player, false);
        assertEquals(stored(player), stored(next));
    }

    @Test
    void missingOrMalformedDataLoadsAsUnclaimedWithNoReturn() {
        // Neither ReturnLevel value is read as a level, yet the Id of 3 is still read.
        for (String returnLevel : List.of("Not A Name", "")) {
            player.readAdditionalSaveData(new ValueInput(Map.of(PrivateRoom.KEY, Map.of("Id", 3, "ReturnLevel", returnLevel))));
            assertEquals(3, room(player).id);
            assertNull(room(player).returnLevel);
        }
        player.readAdditionalSaveData(new ValueInput(Map.of()));
        // No room entry at all gives id 0.
        assertEquals(0, room(player).id);
    }
}
