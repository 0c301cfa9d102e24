// Stand-in for Forge's player events.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent {
    public static class PlayerChangedDimensionEvent extends net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent {
        /**
         * Carries only the player; Forge's event also gives the from and to dimensions.
         */
        public PlayerChangedDimensionEvent(Player player) { super(player); }
    }
}
