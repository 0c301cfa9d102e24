// Stand-in for the game's save-data writer, backed by a plain map.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * A class over a map here; the game's ValueOutput is an interface.
 */
public class ValueOutput {
    public final Map<String, Object> values = new HashMap<>();

    public ValueOutput child(String key) {
        ValueOutput child = new ValueOutput();
        values.put(key, child.values);
        return child;
    }

    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
}
