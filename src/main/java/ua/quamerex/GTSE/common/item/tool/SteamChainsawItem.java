package ua.quamerex.GTSE.common.item.tool;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * Breaking a block tagged LOGS fells the whole connected tree at 30 steam per block. A full
 * 32000 store covers 1066 blocks.
 */
public class SteamChainsawItem extends SteamToolItem {
    
    private static final int MAX_STEAM = 32000;
    private static final int STEAM_CONSUMPTION = 30;
    /**
     * Caps both the search and the felling loop.
     */
    private static final int MAX_BLOCKS = 200;

    public SteamChainsawItem(Item.Properties properties) {
        super(GTSEItemTiers.STEAM_ALLOY, 
              5.0F,
              -3.0F,
              BlockTags.f_144280_,
              MAX_STEAM,
              STEAM_CONSUMPTION,
              properties);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player && state.m_204336_(BlockTags.f_13106_)) {
            Set<BlockPos> treeBlocks = findTreeBlocks(level, pos);
            
            int chopped = 0;
            for (BlockPos treePos : treeBlocks) {
                // A simulated use is checked first, so a block is broken only if the full 30 can
                // be paid. Blocks come in HashSet order, so which ones are left when the cap or
                // the steam runs out is not fixed.
                if (chopped >= MAX_BLOCKS || !hasSteam(stack) || !useSteam(stack, STEAM_CONSUMPTION, true)) {
                    break;
                }
                
                BlockState treeState = level.m_8055_(treePos);
                // A block the player may not break is left, at no cost.
                if (level instanceof ServerLevel serverLevel && mayBreakExtra(level, treePos, treeState, player)) {
                    // dropResources runs first, then destroyBlock with false, so the tool's own
                    // call handles what is produced from each block.
                    Block.m_49881_(treeState, serverLevel, treePos, 
                                 level.m_7702_(treePos), player, stack);
                    level.m_46961_(treePos, false);
                    useSteam(stack, STEAM_CONSUMPTION, false);
                    chopped++;
                }
            }
            
            // Returns true whenever the tree branch ran, even if nothing was chopped, so the
            // inherited handling is skipped.
            return true;
        }
        return super.m_6813_(stack, level, state, pos, entity);
    }

    // Flood-fills connected logs and leaves, expanding only through logs
    private Set<BlockPos> findTreeBlocks(Level level, BlockPos start) {
        Set<BlockPos> found = new HashSet<>();
        Queue<BlockPos> toCheck = new LinkedList<>();
        
        toCheck.add(start);
        found.add(start);
        
        // The cap is only checked between queue entries. One pass can add up to 26 neighbours, so
        // the set may grow to 225; the felling loop still stops at 200.
        while (!toCheck.isEmpty() && found.size() < MAX_BLOCKS) {
            BlockPos current = toCheck.poll();
            
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        
                        BlockPos neighbor = current.m_7918_(dx, dy, dz);
                        if (found.contains(neighbor)) continue;
                        
                        BlockState neighborState = level.m_8055_(neighbor);
                        if (neighborState.m_204336_(BlockTags.f_13106_) || 
                            neighborState.m_204336_(BlockTags.f_13035_)) {
                            found.add(neighbor);
                            
                            // Blocks tagged LEAVES are collected but never expanded, so the
                            // search cannot cross through them to a separate tree.
                            if (neighborState.m_204336_(BlockTags.f_13106_)) {
                                toCheck.add(neighbor);
                            }
                        }
                    }
                }
            }
        }
        
        return found;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        if (hasSteam(stack)) {
            if (state.m_204336_(BlockTags.f_13106_)) {
                // The 1.5x factor applies only to LOGS blocks, and only while steam remains.
                return super.m_8102_(stack, state) * 1.5F;
            }
        }
        return super.m_8102_(stack, state);
    }
}
