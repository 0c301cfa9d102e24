/*
 * Attaches a PrivateRoom to every ServerPlayer through a mixin and exposes it through the
 * RoomOwner interface. The room is written after the player's own extra save data and read back
 * after the player's load. When the server rebuilds a player object through restoreFrom, the room
 * is copied from the old object, so it survives that replacement.
 */
package com.altetro.privatedimension.mixin;

import com.altetro.privatedimension.PrivateRoom;
import com.altetro.privatedimension.RoomOwner;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin implements RoomOwner {

    @Unique
    private final PrivateRoom private_dimension$room = new PrivateRoom();

    @Override
    public PrivateRoom private_dimension$getRoom() {
        return private_dimension$room;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void private_dimension$saveRoom(ValueOutput output, CallbackInfo ci) {
        private_dimension$room.save(output);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void private_dimension$loadRoom(ValueInput input, CallbackInfo ci) {
        private_dimension$room.load(input);
    }

    @Inject(method = "restoreFrom", at = @At("TAIL"))
    private void private_dimension$keepRoom(ServerPlayer old, boolean alive, CallbackInfo ci) {
        // This runs whether or not the old player was alive, so the room carries over in both
        // cases. The cast holds because this mixin makes every ServerPlayer a RoomOwner.
        private_dimension$room.copyFrom(((RoomOwner) old).private_dimension$getRoom());
    }
}
