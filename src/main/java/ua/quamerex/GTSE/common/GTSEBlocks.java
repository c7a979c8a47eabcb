/*
 * Creates the deferred register for blocks under GTSE.MODID; this class adds no blocks to it, so
 * it starts empty.
 */
package ua.quamerex.GTSE.common;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import ua.quamerex.GTSE.GTSE;

public class GTSEBlocks {
    
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS, GTSE.MODID);
    
}
