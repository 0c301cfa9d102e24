package com.altetro.privatedimension;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * Registers the feature's content in whatever registry a loader uses, implemented once
 * per loader module.
 */
public interface Registrar {
    /**
     * Registers an entry under the given name; the factory receives the entry's resource key
     * and the returned {@link Supplier} yields the registered instance.
     */
    <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registryKey, String name, Function<ResourceKey<R>, T> factory);
}
