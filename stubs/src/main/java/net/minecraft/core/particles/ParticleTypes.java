// Stand-in for the game's particle types, named by their ids.
package net.minecraft.core.particles;

public class ParticleTypes { public static final String PORTAL = "minecraft:portal"; }
