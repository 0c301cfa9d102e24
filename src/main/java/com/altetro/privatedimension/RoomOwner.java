package com.altetro.privatedimension;

/**
 * Implemented on players to carry their private room.
 */
public interface RoomOwner {
    /**
     * PrivateDimension.room uses the result without a null check, so it must never be null.
     */
    PrivateRoom private_dimension$getRoom();
}
