// Stand-in for Minecraft's ClientboundBlockDestructionPacket: the crack overlay on a block.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;

public record ClientboundBlockDestructionPacket(int id, BlockPos pos, int progress) {
}
