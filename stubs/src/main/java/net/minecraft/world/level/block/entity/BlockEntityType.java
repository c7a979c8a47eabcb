// Stand-in for Minecraft's BlockEntityType: only the type, for the block entity register.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
