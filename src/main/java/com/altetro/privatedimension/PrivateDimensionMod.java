package com.altetro.privatedimension;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The loader-agnostic entry point, wiring a loader's {@link Registrar} to {@link PrivateDimension}.
 */
public class PrivateDimensionMod {
    /**
     * This is the namespace of every id the mod registers and the name of its logger.
     */
    public static final String MOD_ID = "private_dimension";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Registers the feature's content.
     */
    public static void init(Registrar registrar) {
        PrivateDimension.register(registrar);
    }

    /** Registers the blocks and the key into their creative tabs. */
    public static void addToCreativeTabs(BiConsumer<ResourceKey<CreativeModeTab>, Supplier<? extends ItemLike>> tabs) {
        PrivateDimension.addToCreativeTabs(tabs);
    }

    /**
     * For example, id("my_dimension") gives private_dimension:my_dimension.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
