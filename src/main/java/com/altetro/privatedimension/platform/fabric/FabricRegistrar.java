/*
 * Fabric implementation of Registrar that registers each value immediately: it builds a key from
 * the name via PrivateDimensionMod.id, finds the target registry in BuiltInRegistries.REGISTRY,
 * and returns a supplier of the stored instance.
 */
package com.altetro.privatedimension.platform.fabric;

import com.altetro.privatedimension.PrivateDimensionMod;
import com.altetro.privatedimension.Registrar;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class FabricRegistrar implements Registrar {

    @SuppressWarnings("unchecked")
    @Override
    public <R, T extends R> Supplier<T> register(final ResourceKey<? extends Registry<R>> registry, final String name,
            final Function<ResourceKey<R>, T> factory) {
        final ResourceKey<R> key = ResourceKey.create(registry, PrivateDimensionMod.id(name));

        final Registry<R> targetRegistry = (Registry<R>) BuiltInRegistries.REGISTRY.getValue(registry);

        // The factory receives the same key that its value is registered under, so it can embed
        // its own identity.
        final T value = Registry.register(targetRegistry, key, factory.apply(key));

        // Registration has already happened, so the supplier only hands back the stored value.
        return () -> value;
    }
}
