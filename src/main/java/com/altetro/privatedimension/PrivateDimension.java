/*
 * Registers two unbreakable blocks and a single-stack key, adds a mydim command, and runs a
 * per-player charge that moves a key holder into or out of one shared dimension where each player
 * gets a room. The register method fills the static suppliers, so it must run before
 * addToCreativeTabs or any get() call on them. Each player's PrivateRoom, reached through the
 * RoomOwner cast, holds the room id, its growth, the return point and the charge counters.
 * claimRoom fixes a grid slot once, and buildRoom grows the shell around the core from the
 * configured base size plus growth.
 */
package com.altetro.privatedimension;

import com.altetro.privatedimension.block.DimensionalCoreBlock;
import com.altetro.privatedimension.item.DimensionalKeyItem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Locale;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

/**
 * The whole feature: the {@code mydim} command, the dimensional blocks and key, the charge
 * clock and the player's own room.
 */
public class PrivateDimension {
    /**
     * enter resolves this key through server.getLevel and does nothing when no such level exists;
     * the other methods compare the player's current dimension against it.
     */
    public static final ResourceKey<Level> MY_DIMENSION = ResourceKey.create(Registries.DIMENSION,
            PrivateDimensionMod.id("my_dimension"));

    public static final float UNBREAKABLE = -1;
    public static final float BLAST_RESISTANCE = 3_600_000;

    /**
     * Cores sit on a diagonal, so id 3 gives (60, 4, 60) and id 4 gives (80, 4, 80).
     */
    public static final int ROOM_SPACING = 20; // blocks between two rooms, core to core
    /**
     * Drawn ids run from 1 to 5000 because nextInt(5000) yields 0 to 4999 and one is added; 0
     * keeps meaning "no room claimed".
     */
    public static final int MAX_ROOM_ID = 5000;
    public static final int ROOM_ID_TRIES = 64; // claims before settling for an occupied room
    public static final int FLOOR_Y = 4; // y of the core and of the room's bottom layer

    public static final int KEY_COOLDOWN = 100;
    public static final int CHARGE_TICKS = 100;
    /**
     * A charge lasts 100 ticks, but teleporting needs 99 of them with the key held, so a charge in
     * which the key is missing for two ticks ends without moving the player.
     */
    public static final int TELEPORT_TICK = CHARGE_TICKS - 1;
    public static final int PORTAL_PARTICLES = 900;
    public static final double PARTICLE_SPREAD_XZ = 0.4;
    public static final double PARTICLE_SPREAD_Y = 1;

    /**
     * These stay null until register runs.
     */
    public static Supplier<Block> DIMENSIONAL_CORE;
    public static Supplier<Block> DIMENSIONAL_FABRIC;
    public static Supplier<Item> DIMENSIONAL_CORE_ITEM;
    public static Supplier<Item> DIMENSIONAL_FABRIC_ITEM;
    public static Supplier<Item> DIMENSIONAL_KEY;

    /**
     * The block items' factories call DIMENSIONAL_CORE.get() and DIMENSIONAL_FABRIC.get(), so the
     * blocks are registered first and must be available by the time those factories run.
     */
    public static void register(Registrar registrar) {
        DIMENSIONAL_CORE = registrar.register(Registries.BLOCK, "dimensional_core", key -> new DimensionalCoreBlock(blockProperties(key)));
        DIMENSIONAL_FABRIC = registrar.register(Registries.BLOCK, "dimensional_fabric", key -> new Block(blockProperties(key)));

        DIMENSIONAL_CORE_ITEM = registrar.register(Registries.ITEM, "dimensional_core", key -> new BlockItem(DIMENSIONAL_CORE.get(), blockItemProperties(key)));
        DIMENSIONAL_FABRIC_ITEM = registrar.register(Registries.ITEM, "dimensional_fabric", key -> new BlockItem(DIMENSIONAL_FABRIC.get(), blockItemProperties(key)));
        DIMENSIONAL_KEY = registrar.register(Registries.ITEM, "dimensional_key", key -> new DimensionalKeyItem(properties(key).stacksTo(1).rarity(Rarity.UNCOMMON)));
    }

    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        tabs.accept(CreativeModeTabs.TOOLS_AND_UTILITIES, DIMENSIONAL_KEY);
        tabs.accept(CreativeModeTabs.BUILDING_BLOCKS, DIMENSIONAL_CORE_ITEM);
        tabs.accept(CreativeModeTabs.BUILDING_BLOCKS, DIMENSIONAL_FABRIC_ITEM);
    }

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("mydim")
                .executes(PrivateDimension::enterCommand)
                // any trailing arguments are accepted and ignored
                .then(Commands.argument("arguments", StringArgumentType.greedyString())
                        .executes(PrivateDimension::enterCommand)));
    }

    /**
     * Sources that are not players fail in getPlayerOrException. Inside the dimension the command
     * does nothing yet still returns 1, and outside it enters at once with no charge.
     */
    private static int enterCommand(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ServerPlayer player = context.getSource().getPlayerOrException();
        if (!player.level().dimension().equals(MY_DIMENSION)) enter(player);
        return 1;
    }

    /**
     * The cast throws ClassCastException for any player object that does not implement RoomOwner.
     */
    public static PrivateRoom room(ServerPlayer player) {
        return ((RoomOwner) player).private_dimension$getRoom();
    }

    /**
     * Returns false while a charge runs, so a second use neither restarts it nor resets its
     * progress.
     */
    public static boolean startCharge(ServerPlayer player) {
        PrivateRoom room = room(player);
        if (room.charging()) return false;
        room.chargeAge = 0;
        room.chargeTicks = 0;
        return true;
    }

    public static void onServerTick(MinecraftServer server) {
        // Each online player with a running charge advances by exactly one tick per call.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            PrivateRoom room = room(player);
            if (room.charging()) charge(player, room);
        }
    }

    private static void charge(ServerPlayer player, PrivateRoom room) {
        room.chargeAge++;
        // The age runs out before the key check, so a charge ends on schedule even when the key
        // has left the inventory.
        if (room.chargeAge >= CHARGE_TICKS) room.chargeAge = PrivateRoom.NOT_CHARGING;

        // The key may sit anywhere in the inventory; without it this tick adds no particles and no
        // progress.
        if (!player.getInventory().hasAnyMatching(stack -> stack.is(DIMENSIONAL_KEY.get()))) return;

        ServerLevel level = player.level();
        level.sendParticles(ParticleTypes.PORTAL, player.getX(), player.getY(), player.getZ(),
                PORTAL_PARTICLES, PARTICLE_SPREAD_XZ, PARTICLE_SPREAD_Y, PARTICLE_SPREAD_XZ, 0.0);

        room.chargeTicks++;
        // The equality test fires once per charge. The direction depends on where the player
        // stands: inside the dimension they leave, anywhere else they enter.
        if (room.chargeTicks == TELEPORT_TICK) {
            if (level.dimension().equals(MY_DIMENSION)) leave(player);
            else enter(player);
        }
    }

    /**
     * Runs for any arrival in the dimension, not only through enter. Building again is harmless
     * because buildRoom only fills air and only clears fabric; the player is then placed on the
     * core, centred by +0.5 and standing one block above it.
     */
    public static void onChangedDimension(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        if (serverPlayer.level().dimension().equals(MY_DIMENSION)) {
            ServerLevel level = serverPlayer.level();
            PrivateRoom room = room(serverPlayer);
            BlockPos core = claimRoom(level, room);
            buildRoom(level, room, core);
            serverPlayer.teleportTo(core.getX() + 0.5, core.getY() + 1, core.getZ() + 0.5);
        }
    }

    /**
     * The return point is saved before the teleport, so it records the position the player left
     * from.
     */
    private static void enter(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        ServerLevel level = server.getLevel(MY_DIMENSION);
        if (level == null) return;

        PrivateRoom room = room(player);

        // remember exactly where to return
        room.returnLevel = player.level().dimension();
        room.returnX = player.getX();
        room.returnY = player.getY();
        room.returnZ = player.getZ();
        room.returnYaw = player.getYRot();
        room.returnPitch = player.getXRot();

        BlockPos core = claimRoom(level, room);
        buildRoom(level, room, core);

        teleport(player, level, core.getX() + 0.5, core.getY() + 1, core.getZ() + 0.5,
                player.getYRot(), player.getXRot());
    }

    private static void leave(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        PrivateRoom room = room(player);
        // A return level that was never recorded, or one no longer present on the server, falls
        // back to the respawn dimension below.
        ServerLevel level = room.returnLevel == null ? null : server.getLevel(room.returnLevel);

        if (level != null) {
            teleport(player, level, room.returnX, room.returnY, room.returnZ, room.returnYaw, room.returnPitch);
        } else {
            // no known or existing return level: fall back to the respawn dimension and position
            level = server.findRespawnDimension();
            BlockPos spawn = server.getRespawnData().pos();
            teleport(player, level, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5,
                    player.getYRot(), player.getXRot());
        }
    }

    private static void teleport(ServerPlayer player, ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        // This has to be compared before teleportTo, which changes what player.level() returns.
        boolean travels = player.level() != level;
        player.teleportTo(level, x, y, z, Set.of(), yaw, pitch, true);
        // level event 1032 plays the portal travel sound, only when changing dimension
        if (travels) player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
    }

    private static BlockPos center(int id) {
        return new BlockPos(id * ROOM_SPACING, FLOOR_Y, id * ROOM_SPACING);
    }

    /**
     * The loop runs only while id is 0, so once an id is claimed every later call returns the same
     * centre. A draw counts as free when the core position is air. It is taken on the first such
     * draw, or unconditionally on the 65th draw once tries reaches 64.
     */
    private static BlockPos claimRoom(ServerLevel level, PrivateRoom room) {
        int tries = 0;
        while (room.id == 0) {
            int id = 1 + level.getRandom().nextInt(MAX_ROOM_ID);
            // prefer a free spot, but settle for any id after ROOM_ID_TRIES misses
            if (tries >= ROOM_ID_TRIES || level.getBlockState(center(id)).isAir()) room.id = id;
            tries++;
        }
        return center(room.id);
    }

    private static void buildRoom(ServerLevel level, PrivateRoom room, BlockPos core) {
        int width = room.width();
        // With width 4 and height 4, top is 4 + 8 - 1 = 11. The shell then spans x and z at core
        // ±4 and y 4 to 11, and the hollow inside spans ±3 and y 5 to 10.
        int top = FLOOR_Y + 2 * room.height() - 1;

        BlockState fabric = DIMENSIONAL_FABRIC.get().defaultBlockState();
        for (BlockPos pos : BlockPos.betweenClosed(core.offset(-width, 0, -width), new BlockPos(core.getX() + width, top, core.getZ() + width))) {
            // Only air becomes fabric, so blocks the player placed in the shell area stay.
            if (level.getBlockState(pos).isAir()) level.setBlockAndUpdate(pos, fabric);
        }

        int inner = width - 1;
        // Only fabric is cleared, so player builds inside survive. After growth, the old walls and
        // ceiling fall inside the new hollow and are removed; for example, old walls at ±4 lie
        // within a new inner ±5.
        for (BlockPos pos : BlockPos.betweenClosed(core.offset(-inner, 1, -inner), new BlockPos(core.getX() + inner, top - 1, core.getZ() + inner))) {
            if (level.getBlockState(pos).is(DIMENSIONAL_FABRIC.get())) level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }

        // The core is set last because the first loop may already have filled its floor spot with
        // fabric.
        level.setBlockAndUpdate(core, DIMENSIONAL_CORE.get().defaultBlockState());
    }

    /**
     * Whether the stack is a configured expansion item: matched by its registry id, or, when
     * the stack has no custom name, by its lowercased display name.
     */
    public static boolean expandsRoom(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Registry ids such as minecraft:nether_star are compared as written, against entries the
        // config has lowercased.
        if (PrivateDimensionConfig.increaseItems.contains(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString())) return true;
        // A renamed stack matches only by id, so renaming something to a listed name does not
        // count; an unnamed nether star reads "Nether Star" and becomes "nether star".
        return !stack.has(DataComponents.CUSTOM_NAME)
                && PrivateDimensionConfig.increaseItems.contains(stack.getHoverName().getString().toLowerCase(Locale.ROOT));
    }

    /** One designated item used: the room is expanded and the item consumed. */
    public static void expandRoom(Player player, ItemStack stack) {
        if (player instanceof ServerPlayer serverPlayer) { // serverside only
            PrivateRoom room = room(serverPlayer);
            // EXPAND_HEIGHT grows only the height, EXPAND_WIDTH only the width, and any other
            // value grows both. With the default amount of 2, one item turns a 4 by 4 room into 6
            // by 6. Nothing is rebuilt here; the change appears the next time buildRoom runs.
            int direction = PrivateDimensionConfig.values.expandDirection;
            int amount = PrivateDimensionConfig.values.expansionPerItem;
            if (direction != PrivateDimensionConfig.EXPAND_HEIGHT) room.extraWidth += amount;
            if (direction != PrivateDimensionConfig.EXPAND_WIDTH) room.extraHeight += amount;
            stack.shrink(1);
        }
    }

    /**
     * A hardness of -1 makes these blocks impossible to break by mining, and the large resistance
     * stops explosions from removing them.
     */
    private static BlockBehaviour.Properties blockProperties(ResourceKey<Block> key) {
        return BlockBehaviour.Properties.of().setId(key).mapColor(MapColor.STONE).sound(SoundType.STONE)
                .strength(UNBREAKABLE, BLAST_RESISTANCE);
    }

    private static Item.Properties properties(ResourceKey<Item> key) {
        return new Item.Properties().setId(key);
    }

    private static Item.Properties blockItemProperties(ResourceKey<Item> key) {
        // The block description prefix gives each block item the translation key of its block.
        return new Item.Properties().setId(key).useBlockDescriptionPrefix();
    }
}
