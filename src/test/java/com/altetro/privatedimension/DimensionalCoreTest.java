/*
 * Exercises a right-click with a held item on a player's core block. A configured item, matched by
 * name or by id, loses one from the stack and grows the room, which is built at the larger size on
 * the next entry; other items, hands or sides change nothing. Each test gets fresh default config
 * values and a new player sent into their room with mydim, on a Forge server shared by the class.
 */
package com.altetro.privatedimension;

import static com.altetro.privatedimension.PrivateDimension.*;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class DimensionalCoreTest {
    /**
     * Static because JUnit makes a new instance for each test; the first constructor starts it,
     * and every later one reuses it.
     */
    static MinecraftServer server;
    final ServerPlayer player;

    /** Each test has one player in their room. */
    DimensionalCoreTest() throws Exception {
        if (server == null) server = Launcher.start("forge");
        PrivateDimensionConfig.values = new PrivateDimensionConfig.Values();
        player = Launcher.join(server);
        TestHost.type(server, player, "mydim");
    }

    /**
     * Gives a stack of two, so one use leaves a visible count of 1; an id the registry lookup
     * gives null for is registered as a plain item, which lets ids of other mods be used.
     */
    static ItemStack stack(String id, String customName) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.tryParse(id));
        Item item = BuiltInRegistries.ITEM.getValue(key) != null ? BuiltInRegistries.ITEM.getValue(key)
                : Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
        ItemStack stack = new ItemStack(item, 2);
        if (customName != null) stack.set(DataComponents.CUSTOM_NAME, Component.literal(customName));
        return stack;
    }

    /** The host's right-click on the player's core. */
    InteractionResult click(Level level, ItemStack stack, InteractionHand hand) {
        // Reads the block at the player's core and hands it a hit on that same position; the level
        // argument is passed through, so a test can make the click in a level other than the
        // player's.
        return player.level().getBlockState(TestHost.core(player)).useItemOn(stack, level, player, hand, new BlockHitResult(TestHost.core(player)));
    }

    @Test
    void aConfiguredItemGrowsTheRoomBuiltOnTheNextEntry() throws Exception {
        ItemStack stars = stack("minecraft:nether_star", null);
        assertEquals(SUCCESS, click(player.level(), stars, MAIN_HAND));
        assertEquals(1, stars.getCount());

        // Leaving and entering again rebuilds the room: from the default 4 by 4, one star makes it
        // 6 by 6.
        player.teleportTo(server.overworld(), 0, 64, 0, Set.of(), 0, 0, true);
        TestHost.type(server, player, "mydim");
        TestHost.assertRoom(player.level(), TestHost.core(player), 6, 6);
    }

    @Test
    void onlyAMatchingItemInTheMainHandOnTheServerGrowsTheRoom() {
        PrivateRoom room = room(player);
        // An entry may be a name or a namespaced id; the shard renamed "Shiny" still matches by
        // its id.
        PrivateDimensionConfig.increaseItems = List.of("nether star", "othermod:core_shard");
        assertEquals(SUCCESS, click(player.level(), stack("othermod:core_shard", "Shiny"), MAIN_HAND));
        assertEquals(List.of(2, 2), List.of(room.extraWidth, room.extraHeight));

        ItemStack star = stack("minecraft:nether_star", null);
        // A star renamed away from its listed name, an unlisted diamond and the off hand each give
        // TRY_WITH_EMPTY_HAND; the level made with true reports SUCCESS but, as the next check
        // shows, grows nothing and uses no star.
        assertEquals(List.of(TRY_WITH_EMPTY_HAND, TRY_WITH_EMPTY_HAND, TRY_WITH_EMPTY_HAND, SUCCESS), List.of(
                click(player.level(), stack("minecraft:nether_star", "Shiny"), MAIN_HAND),
                click(player.level(), stack("minecraft:diamond", null), MAIN_HAND),
                click(player.level(), star, OFF_HAND),
                click(new Level(MY_DIMENSION, true), star, MAIN_HAND)));
        assertEquals(List.of(2, 2, 2), List.of(room.extraWidth, room.extraHeight, star.getCount()));

        // EXPAND_HEIGHT adds 2 to the height only, taking 2, 2 to 2, 4; EXPAND_WIDTH then adds to
        // the width only, giving 4, 4.
        PrivateDimensionConfig.values.expandDirection = PrivateDimensionConfig.EXPAND_HEIGHT;
        click(player.level(), star, MAIN_HAND);
        assertEquals(List.of(2, 4), List.of(room.extraWidth, room.extraHeight));
        PrivateDimensionConfig.values.expandDirection = PrivateDimensionConfig.EXPAND_WIDTH;
        click(player.level(), star, MAIN_HAND);
        assertEquals(List.of(4, 4), List.of(room.extraWidth, room.extraHeight));
    }
}
