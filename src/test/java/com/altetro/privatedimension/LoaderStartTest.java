/*
 * Starts a new server through one loader, named by each subclass. It then checks the registered
 * block and item names and the creative tab contents. It also checks entry by mydim, leaving by a
 * key charge and room building on a plain teleport in, and on Forge the sky effects.
 */
package com.altetro.privatedimension;

import static com.altetro.privatedimension.PrivateDimension.*;
import static org.junit.jupiter.api.Assertions.*;

import com.altetro.privatedimension.client.VoidSkyEffects;

import host.Launcher;

import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/** Starts the mod through one loader's entry classes, as the host does, and uses what it wired. */
abstract class LoaderStartTest {
    /**
     * One of "fabric", "neoforge" or "forge", the names Launcher.start accepts.
     */
    private final String loader;

    LoaderStartTest(String loader) {
        this.loader = loader;
    }

    @Test
    void startRegistersTheContentAndWiresTheEvents() throws Exception {
        MinecraftServer server = Launcher.start(loader);
        // Only paths are compared, so namespaces go unchecked; the core and the fabric share their
        // names between block and item.
        assertEquals(List.of("dimensional_core", "dimensional_fabric", "dimensional_core", "dimensional_fabric", "dimensional_key"), List.of(
                BuiltInRegistries.BLOCK.getKey(DIMENSIONAL_CORE.get()), BuiltInRegistries.BLOCK.getKey(DIMENSIONAL_FABRIC.get()),
                BuiltInRegistries.ITEM.getKey(DIMENSIONAL_CORE_ITEM.get()), BuiltInRegistries.ITEM.getKey(DIMENSIONAL_FABRIC_ITEM.get()),
                BuiltInRegistries.ITEM.getKey(DIMENSIONAL_KEY.get())).stream().map(Identifier::path).toList());
        // The tab helper posts to all three loaders' tab events, so an item added by more than one
        // loader would show twice.
        assertEquals(List.of(DIMENSIONAL_KEY.get()), Launcher.tabContents(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(List.of(DIMENSIONAL_CORE_ITEM.get(), DIMENSIONAL_FABRIC_ITEM.get()), Launcher.tabContents(CreativeModeTabs.BUILDING_BLOCKS));

        ServerPlayer player = Launcher.join(server);
        TestHost.type(server, player, "mydim");
        assertEquals(MY_DIMENSION, player.level().dimension());

        // the key's charge counts once a tick, so it takes the player back out on the 99th
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DIMENSIONAL_KEY.get(), 1));
        DIMENSIONAL_KEY.get().use(player.level(), player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 98; i++) server.tick();
        assertEquals(MY_DIMENSION, player.level().dimension());
        server.tick();
        assertEquals(Level.OVERWORLD, player.level().dimension());

        // arriving by the host's own teleport also builds the room and stands the player on the core
        ServerPlayer other = Launcher.join(server);
        other.teleportTo(server.getLevel(MY_DIMENSION), 3, 90, 3, Set.of(), 0, 0, true);
        TestHost.assertRoom(other.level(), TestHost.core(other), 4, 4);
        // Whatever the teleport target, the player ends at the core's x plus 0.5 and at y 5, just
        // above the core's y of 4.
        assertEquals(List.of(TestHost.core(other).getX() + 0.5, 5.0), List.of(other.getX(), other.getY()));

        // The launcher posts the sky-effects event only on Forge's bus, so only there is the entry
        // for the dimension's id expected.
        if (loader.equals("forge")) assertInstanceOf(VoidSkyEffects.class, DimensionSpecialEffects.EFFECTS.get(PrivateDimensionMod.id("my_dimension")));
    }
}
