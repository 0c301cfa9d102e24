// Stand-in for the game's launcher: starts the mod on a loader, joins a player, runs typed commands.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public class Launcher {
    /** The NeoForge mod bus; Forge's is its loading context's. */
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();

    public static void main(String[] args) throws Exception {
        MinecraftServer server = start(args[0]);
        ServerPlayer player = join(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.dispatcher.execute(line, new CommandSourceStack(player));
            } catch (CommandSyntaxException e) { System.out.println(e.getMessage()); }
            System.out.printf("%s at %.1f %.1f %.1f%n", player.level().dimension(), player.getX(), player.getY(), player.getZ());
        }
    }

    /** Starts the mod on the named loader, then the server. */
    public static MinecraftServer start(String loader) throws Exception {
        switch (loader) {
            case "fabric" -> {
                // Only the first fabric.mod.json on the class path is read, and each entry must be
                // a plain class name; Fabric Loader reads every mod's file and also accepts
                // Class::member references and objects with an adapter.
                JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json")))
                        .getAsJsonObject().getAsJsonObject("entrypoints");
                for (JsonElement main : entrypoints.getAsJsonArray("main"))
                    ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
                for (JsonElement client : entrypoints.getAsJsonArray("client"))
                    ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
            case "neoforge" -> {
                for (Class<?> mod : modClasses("META-INF/neoforge.mods.toml", net.neoforged.fml.common.Mod.class))
                    mod.getConstructor(IEventBus.class).newInstance(MOD_BUS);
            }
            case "forge" -> {
                for (Class<?> mod : modClasses("META-INF/mods.toml", net.minecraftforge.fml.common.Mod.class))
                    mod.getConstructor().newInstance();
            }
            default -> throw new IllegalArgumentException("Unknown loader " + loader + ": fabric, neoforge or forge");
        }
        // the host is a client with its own server: the client events are posted too
        var forgeBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Only the block and item registries get a RegisterEvent here, whereas Forge and NeoForge
        // fire one for each registry.
        for (var registry : List.of(Registries.BLOCK, Registries.ITEM)) {
            MOD_BUS.post(new RegisterEvent(registry));
            forgeBus.post(new RegisterEvent(registry));
        }
        forgeBus.post(new RegisterDimensionSpecialEffectsEvent());
        return new MinecraftServer();
    }

    /** The classes that carry the mark in the mod folder that holds the metadata file. */
    private static List<Class<?>> modClasses(String metadata, Class<? extends Annotation> mark) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        String descriptor = Type.getDescriptor(mark);
        try (Stream<Path> files = Files.walk(Path.of(ClassLoader.getSystemResource(metadata).toURI()).getParent().getParent())) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.equals(descriptor)))
                    classes.add(Class.forName(node.name.replace('/', '.')));
            }
        }
        return classes;
    }

    /** Joins a player in the overworld. */
    public static ServerPlayer join(MinecraftServer server) {
        ServerPlayer player = new ServerPlayer(server.overworld());
        server.getPlayerList().getPlayers().add(player);
        return player;
    }

    /** Builds a creative tab's contents through each loader's tab event. */
    public static List<ItemLike> tabContents(ResourceKey<CreativeModeTab> tab) {
        List<ItemLike> items = new ArrayList<>();
        for (var listener : CreativeModeTabEvents.modifyOutputEvent(tab).listeners) listener.modifyOutput(items::add);
        MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab, items::add));
        FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(tab, items::add));
        return items;
    }
}
