// Stand-in for the game's server player, firing each loader's dimension-change event.
package net.minecraft.server.level;

import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityLevelChangeEvents;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraftforge.common.MinecraftForge;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    private ServerLevel level;
    private double x, y, z;
    private float yRot, xRot;

    public ServerPlayer(ServerLevel level) { this.level = level; }
    @Override public ServerLevel level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }

    public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /**
     * Relative flags and resetCamera are ignored, and true is always returned.
     */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives,
            float yaw, float pitch, boolean resetCamera) {
        ServerLevel origin = this.level;
        this.level = level;
        yRot = yaw;
        xRot = pitch;
        teleportTo(x, y, z);
        if (origin != level) {
            for (var listener : ServerEntityLevelChangeEvents.AFTER_PLAYER_CHANGE_LEVEL.listeners) listener.afterChangeLevel(this, origin, level);
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
            MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this));
        }
        return true;
    }

    /**
     * Saves and loads nothing, unlike the game.
     */
    public void addAdditionalSaveData(ValueOutput output) { }
    public void readAdditionalSaveData(ValueInput input) { }

    /**
     * Copies nothing here, where the game carries data over from the old player on respawn.
     */
    public void restoreFrom(ServerPlayer old, boolean alive) { }
}
