// Stand-in for the game's save-data reader, backed by a plain map.
package net.minecraft.world.level.storage;

import java.util.Map;

/**
 * A class over a map here; the game's ValueInput is an interface.
 */
public class ValueInput {
    private final Map<String, Object> values;

    public ValueInput(Map<String, Object> values) { this.values = values; }

    @SuppressWarnings("unchecked")
    public ValueInput childOrEmpty(String key) {
        return new ValueInput(values.get(key) instanceof Map<?, ?> child ? (Map<String, Object>) child : Map.of());
    }

    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }
    public String getStringOr(String key, String fallback) { return values.get(key) instanceof String value ? value : fallback; }
    public double getDoubleOr(String key, double fallback) { return values.get(key) instanceof Double value ? value : fallback; }
    public float getFloatOr(String key, float fallback) { return values.get(key) instanceof Float value ? value : fallback; }
}
