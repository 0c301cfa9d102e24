/*
 * Registers content on NeoForge by keeping one DeferredRegister per registry, created the first
 * time that registry is used. register(registry, name, factory) queues an entry and returns its
 * deferred supplier. register(modBus) must then run after all entries are queued, so that every
 * register is attached to the mod event bus.
 */
package com.altetro.privatedimension.platform.neoforge;

import com.altetro.privatedimension.PrivateDimensionMod;
import com.altetro.privatedimension.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NeoForgeRegistrar implements Registrar {

    /**
     * LinkedHashMap attaches the registries in the order they were first used.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <R, T extends R> Supplier<T> register(
            ResourceKey<? extends Registry<R>> registry,
            String name,
            Function<ResourceKey<R>, T> factory
    ) {
        // The unchecked cast holds because each stored register was created for that same registry
        // key.
        DeferredRegister<R> register = (DeferredRegister<R>) registers.computeIfAbsent(
                registry, r -> DeferredRegister.create(registry, PrivateDimensionMod.MOD_ID)
        );
        ResourceKey<R> key = ResourceKey.create(registry, PrivateDimensionMod.id(name));
        // The factory runs later, when NeoForge fires registration, and receives the entry's full
        // key, with MOD_ID as its namespace and name as its path.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        registers.values().forEach(register -> register.register(modBus));
    }
}
