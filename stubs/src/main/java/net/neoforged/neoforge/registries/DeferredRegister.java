// Stand-in for NeoForge's deferred register, filled by the registration event on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<ResourceKey<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<I> factory) {
        ResourceKey<T> key = ResourceKey.create(registryKey, Identifier.fromNamespaceAndPath(namespace, name));
        // A repeated name silently replaces the earlier factory, while NeoForge's register throws
        // on a duplicate.
        entries.put(key, factory);
        return () -> (I) registry().getValue(key);
    }

    public void register(IEventBus modBus) {
        // Calling this twice adds a second listener, while NeoForge throws on a second bus.
        modBus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey() == registryKey) entries.forEach((key, factory) -> Registry.register(registry(), key, factory.get()));
        });
    }

    @SuppressWarnings("unchecked")
    private Registry<T> registry() { return (Registry<T>) BuiltInRegistries.REGISTRY.getValue(registryKey); }
}
