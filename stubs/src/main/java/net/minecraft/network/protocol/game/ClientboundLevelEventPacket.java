// Stand-in for the game's packet of a level event, such as a sound.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;

public record ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean globalEvent) { }
