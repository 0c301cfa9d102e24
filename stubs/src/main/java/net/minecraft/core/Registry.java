// Stand-in for the game's registry: values kept by key in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<?>, T> values = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.values.put(key, value);
        return value;
    }

    public T getValue(ResourceKey<?> key) { return values.get(key); }

    /** The id of a registered value, or null. */
    public Identifier getKey(T value) {
        return values.entrySet().stream().filter(entry -> entry.getValue() == value)
                .map(entry -> entry.getKey().identifier()).findFirst().orElse(null);
    }
}
