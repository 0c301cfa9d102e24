/*
 * Backs the shared Registrar with Forge deferred registers: each register call creates or reuses
 * one DeferredRegister per registry and queues a factory, and the bus method then attaches every
 * collected register, so all entries must be queued before it runs.
 */
package com.altetro.privatedimension.platform.forge;

import com.altetro.privatedimension.PrivateDimensionMod;
import com.altetro.privatedimension.Registrar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public class ForgeRegistrar implements Registrar {
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <R, T extends R> Supplier<T> register(ResourceKey<? extends Registry<R>> registry, String name, Function<ResourceKey<R>, T> factory) {
        // Repeated calls for the same registry reuse one register, and the cast holds because that
        // entry was created from this same registry key.
        DeferredRegister<R> register = (DeferredRegister<R>) registers.computeIfAbsent(registry, r -> DeferredRegister.create(registry, PrivateDimensionMod.MOD_ID));
        ResourceKey<R> key = ResourceKey.create(registry, PrivateDimensionMod.id(name));
        // The factory is not called here but later, when Forge fires registration, and it receives
        // the entry's own key.
        return register.register(name, () -> factory.apply(key));
    }

    public void register(IEventBus modBus) {
        // Registers attach in the order their registries were first used; one created after this
        // call is never attached.
        registers.values().forEach(register -> register.register(modBus));
    }
}
