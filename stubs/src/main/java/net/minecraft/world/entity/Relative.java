// Stand-in for the game's teleport flags; none is used here.
package net.minecraft.world.entity;

public enum Relative { }
