/*
 * Tests the dimensional key. A use starts a charge and a 100-tick cooldown, and each server tick
 * adds one particle while charging. On the 99th tick the player moves into their room, or back to
 * where they left. A NeoForge server is shared by the class; each test clears the player list so
 * only its own player is ticked.
 */
package com.altetro.privatedimension;

import static com.altetro.privatedimension.PrivateDimension.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class DimensionalKeyTest {
    static MinecraftServer server;
    final ServerPlayer player;

    /** Each test has one player, holding the key; the server ticks no other. */
    DimensionalKeyTest() throws Exception {
        if (server == null) server = Launcher.start("neoforge");
        server.getPlayerList().getPlayers().clear();
        player = Launcher.join(server);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DIMENSIONAL_KEY.get(), 1));
    }

    InteractionResult use() {
        return DIMENSIONAL_KEY.get().use(player.level(), player, InteractionHand.MAIN_HAND);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    void keyChargesIntoTheRoomAndBackOut() {
        player.teleportTo(server.overworld(), 10.5, 70, -3.25, Set.of(), 90, 15, true);
        // Baseline count, since the charge adds one particle a tick to the overworld.
        int particles = server.overworld().particles.size();
        assertEquals(InteractionResult.SUCCESS, use());
        assertEquals(Map.of(DIMENSIONAL_KEY.get(), 100), player.getCooldowns().cooldowns);

        tick(99);
        assertEquals(particles + 99, server.overworld().particles.size());
        assertEquals(MY_DIMENSION, player.level().dimension());
        tick(1);
        // The charge itself ends on the 100th tick, one after the move.
        assertFalse(room(player).charging());

        use();
        tick(99);
        // The player comes back to the exact position and rotation held before entering.
        assertEquals(List.of(Level.OVERWORLD, 10.5, 70.0, -3.25, 90f, 15f),
                List.of(player.level().dimension(), player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot()));
    }

    @Test
    void aSecondUseAndAMissingKeyChangeNothing() {
        use();
        tick(10);
        // Cleared so the cooldown cannot be what blocks the second use; the running charge still
        // must not restart, so its age stays 10 and no cooldown is added.
        player.getCooldowns().cooldowns.clear();
        use();
        assertEquals(10, room(player).chargeAge);
        assertTrue(player.getCooldowns().cooldowns.isEmpty());

        // Without the key in hand the charge stops: no particles, no move, and the room no longer
        // counts as charging.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        int particles = server.overworld().particles.size();
        tick(90);
        assertEquals(particles, server.overworld().particles.size());
        assertEquals(Level.OVERWORLD, player.level().dimension());
        assertFalse(room(player).charging());
    }

    @Test
    void leavingWithNoLoadedReturnDimensionGoesToTheRespawnPoint() {
        ResourceKey<Level> nether = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("minecraft", "the_nether"));
        // Neither a null return level nor the nether yields a return there; both end at the
        // overworld point 0.5, 64, 0.5.
        for (ResourceKey<Level> returnLevel : Arrays.asList(null, nether)) {
            player.teleportTo(server.getLevel(MY_DIMENSION), 0, 0, 0, Set.of(), 0, 0, true);
            room(player).returnLevel = returnLevel;
            use();
            tick(100);
            assertEquals(List.of(Level.OVERWORLD, 0.5, 64.0, 0.5), List.of(player.level().dimension(), player.getX(), player.getY(), player.getZ()));
        }
    }
}
