// Stand-in for the game's registry keys: interned, so equal keys are the same object.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new ConcurrentHashMap<>();
    private final Identifier identifier;

    private ResourceKey(Identifier identifier) { this.identifier = identifier; }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
        return intern(registry.identifier + "/" + identifier, identifier);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier identifier) { return intern("root/" + identifier, identifier); }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(String name, Identifier identifier) {
        return (ResourceKey<T>) KEYS.computeIfAbsent(name, key -> new ResourceKey<>(identifier));
    }

    public Identifier identifier() { return identifier; }
    /**
     * Prints only the id, as namespace:path, where the game's key prints its registry and id in
     * brackets.
     */
    @Override public String toString() { return identifier.toString(); }
}
