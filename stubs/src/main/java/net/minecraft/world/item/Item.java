// Stand-in for the game's item; only its id is kept of its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    final ResourceKey<Item> id;

    public Item(Properties properties) { id = properties.id; }
    @Override public Item asItem() { return this; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public static class Properties {
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Stack size, rarity and description prefix are ignored here; the game's item keeps them.
         */
        public Properties stacksTo(int count) { return this; }
        public Properties rarity(Rarity rarity) { return this; }
        public Properties useBlockDescriptionPrefix() { return this; }
    }
}
