// Stand-in for the game's item stack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item item) { return this.item == item; }
    /**
     * Null for the empty stack here, where the game gives air.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void shrink(int amount) { count -= amount; }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /** The custom name, else the English name from the item's id: nether_star is "Nether Star". */
    public Component getHoverName() {
        if (has(DataComponents.CUSTOM_NAME)) return (Component) components.get(DataComponents.CUSTOM_NAME);
        // The game names an item through a translatable name, not by capitalizing its id.
        return Component.literal(Arrays.stream(item.id.identifier().path().split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" ")));
    }
}
