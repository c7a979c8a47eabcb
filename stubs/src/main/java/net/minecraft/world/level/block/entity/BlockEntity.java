// Stand-in for Minecraft's BlockEntity: only the type; plain blocks have none.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
