/*
 * Creates the deferred register for block entity types under GTSE.MODID; nothing is registered
 * into it in this class, so it starts empty.
 */
package ua.quamerex.GTSE.common;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import ua.quamerex.GTSE.GTSE;

public class GTSEBlockEntities {
    
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(
            ForgeRegistries.BLOCK_ENTITY_TYPES, GTSE.MODID);
    
}
