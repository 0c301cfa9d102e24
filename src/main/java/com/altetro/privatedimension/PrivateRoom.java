package com.altetro.privatedimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/** A player's own room: where it is, how much it grew and where to send them home. */
public class PrivateRoom {
    /**
     * The name of the child tag that holds the room inside the player's saved data.
     */
    public static final String KEY = "PrivateDimension";
    public static final int NOT_CHARGING = -1;

    /**
     * An id of 0 means unclaimed. claimRoom then draws an id from 1 to MAX_ROOM_ID.
     */
    public int id;
    /**
     * These are added to the configured base sizes, so changing the config resizes every room on
     * its next build.
     */
    public int extraWidth;
    public int extraHeight;

    // where to return after leaving; null if unknown
    public ResourceKey<Level> returnLevel;
    public double returnX;
    public double returnY;
    public double returnZ;
    public float returnYaw;
    public float returnPitch;

    /** Counts from 0 up to {@link PrivateDimension#CHARGE_TICKS} while charging, NOT_CHARGING otherwise. */
    public int chargeAge = NOT_CHARGING;

    /** Ticks of the current charge spent holding the key. Teleportation fires at {@link PrivateDimension#TELEPORT_TICK}. */
    public int chargeTicks;


    public int width() {
        return PrivateDimensionConfig.values.baseWidth + extraWidth;
    }

    public int height() {
        return PrivateDimensionConfig.values.baseHeight + extraHeight;
    }

    public boolean charging() {
        return chargeAge != NOT_CHARGING;
    }

    /** Copies the stored state from another instance onto this one. */
    public void copyFrom(PrivateRoom other) {
        id = other.id;
        extraWidth = other.extraWidth;
        extraHeight = other.extraHeight;
        returnLevel = other.returnLevel;
        returnX = other.returnX;
        returnY = other.returnY;
        returnZ = other.returnZ;
        returnYaw = other.returnYaw;
        returnPitch = other.returnPitch;
    }

    private void setReturnLevel(String returnLevel) {
        // empty or malformed names leave no return level
        Identifier id = Identifier.tryParse(returnLevel);
        // tryParse returns null for malformed names. An empty name is also treated as no return
        // level.
        this.returnLevel = returnLevel.isEmpty() || id == null ? null : ResourceKey.create(Registries.DIMENSION, id);
    }

    private String returnLevelName() {
        // A null return level is saved as an empty string, which load turns back into null.
        return returnLevel == null ? "" : returnLevel.identifier().toString();
    }


    /**
     * The charge state is not saved, so a reload always ends any running charge.
     */
    public void save(ValueOutput output) {
        ValueOutput tag = output.child(KEY);
        tag.putInt("Id", id);
        tag.putInt("ExtraWidth", extraWidth);
        tag.putInt("ExtraHeight", extraHeight);
        tag.putString("ReturnLevel", returnLevelName());
        tag.putDouble("ReturnX", returnX);
        tag.putDouble("ReturnY", returnY);
        tag.putDouble("ReturnZ", returnZ);
        tag.putFloat("ReturnYaw", returnYaw);
        tag.putFloat("ReturnPitch", returnPitch);
    }

    public void load(ValueInput input) {
        // With no saved tag, every field falls back to 0 or null. The room id is then 0, so a new
        // room is claimed on the next entry.
        ValueInput tag = input.childOrEmpty(KEY);
        id = tag.getIntOr("Id", 0);
        extraWidth = tag.getIntOr("ExtraWidth", 0);
        extraHeight = tag.getIntOr("ExtraHeight", 0);
        setReturnLevel(tag.getStringOr("ReturnLevel", ""));
        returnX = tag.getDoubleOr("ReturnX", 0);
        returnY = tag.getDoubleOr("ReturnY", 0);
        returnZ = tag.getDoubleOr("ReturnZ", 0);
        returnYaw = tag.getFloatOr("ReturnYaw", 0);
        returnPitch = tag.getFloatOr("ReturnPitch", 0);
    }
}
