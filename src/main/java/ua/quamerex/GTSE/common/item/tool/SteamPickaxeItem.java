package ua.quamerex.GTSE.common.item.tool;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockDestructionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * Steam Pickaxe - a pickaxe powered by steam that vein-mines ores
 */
public class SteamPickaxeItem extends SteamToolItem {
    private static final int MAX_STEAM = 16000; // 16 buckets
    private static final int STEAM_CONSUMPTION = 10; // Higher than hoe
    /**
     * The cap is tested before each block is added, so a vein holds at most 16 positions,
     * including the clicked block.
     */
    private static final int MAX_VEIN_SIZE = 16; // Max blocks in a vein
    
    public SteamPickaxeItem(Item.Properties properties) {
        super(GTSEItemTiers.STEAM_ALLOY, 1.0F, -2.8F, BlockTags.f_144282_, MAX_STEAM, STEAM_CONSUMPTION, properties);
    }
    
    /**
     * Sneaking mines one block through super. Otherwise, on the server, ores are vein-mined and
     * true is returned without calling super. The clicked block draws STEAM_CONSUMPTION, or costs
     * 1 durability if that draw fails.
     */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Check if shift is held - if yes, allow normal single-block mining
            if (player.m_6144_()) {
                // Shift held - mine only one block (super call handles it)
                return super.m_6813_(stack, level, state, pos, entity);
            }
            
            // Shift not held - try vein mining for ores that the pickaxe's tier can harvest
            if (isOre(state) && stack.m_41735_(state)) {
                Set<BlockPos> veinBlocks = findVein(level, pos, state);
                
                // Show break animation for all blocks in vein and mine them
                // LinkedHashSet keeps BFS discovery order, so nearer blocks are mined first when
                // steam runs out.
                for (BlockPos orePos : veinBlocks) {
                    // The clicked block is broken by the normal mining path, so it is skipped
                    // here.
                    if (orePos.equals(pos)) continue; // Skip the center block
                    
                    // Check steam before each block
                    if (hasSteam(stack) && useSteam(stack, STEAM_CONSUMPTION, true)) {
                        BlockState oreState = level.m_8055_(orePos);
                        
                        // A block the player may not break is left, at no cost.
                        if (level instanceof ServerLevel serverLevel && mayBreakExtra(level, orePos, oreState, player)) {
                            // Show break animation (damage level 9 = maximum/almost broken)
                            showBlockBreakAnimation(serverLevel, orePos, player);
                            
                            // Mine the block (triggers item drops)
                            Block.m_49881_(oreState, serverLevel, orePos, level.m_7702_(orePos), player, stack);
                            // Remove block
                            level.m_46961_(orePos, false);
                            
                            // Steam is drawn only after the block is dropped and removed.
                            useSteam(stack, STEAM_CONSUMPTION, false);
                        }
                    } else {
                        // No more steam, stop vein mining
                        break;
                    }
                }
            }
            
            // Consume steam for center block
            if (!useSteam(stack, STEAM_CONSUMPTION, false)) {
                // No steam left - damage durability
                stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
            }
            
            // Also returned for non-ore blocks when not sneaking, so super never runs on this
            // path.
            return true; // Block broken
        }
        
        return super.m_6813_(stack, level, state, pos, entity);
    }
    
    private boolean isOre(BlockState state) {
        // Check for common ore tags
        return state.m_204336_(BlockTags.f_144262_) ||
               state.m_204336_(BlockTags.f_144264_) ||
               state.m_204336_(BlockTags.f_144258_) ||
               state.m_204336_(BlockTags.f_13043_) ||
               state.m_204336_(BlockTags.f_144259_) ||
               state.m_204336_(BlockTags.f_144263_) ||
               state.m_204336_(BlockTags.f_144261_) ||
               state.m_204336_(BlockTags.f_144260_) ||
               // Check block name for "ore"
               state.m_60734_().toString().toLowerCase().contains("_ore") ||
               state.m_60734_().toString().toLowerCase().contains("ore_");
    }
    
    /**
     * Find connected blocks of the same type (vein mining)
     */
    private Set<BlockPos> findVein(Level level, BlockPos start, BlockState targetState) {
        // Matches by Block, not full state, so a neighbour of the same block in any state joins.
        // The vein set doubles as the visited set.
        Set<BlockPos> vein = new LinkedHashSet<>();
        Queue<BlockPos> toCheck = new LinkedList<>();
        toCheck.add(start);
        vein.add(start);
        
        Block targetBlock = targetState.m_60734_();
        
        // Check adjacent blocks (BFS)
        while (!toCheck.isEmpty() && vein.size() < MAX_VEIN_SIZE) {
            BlockPos current = toCheck.poll();
            
            // Check all 6 adjacent positions
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // Skip center and diagonal blocks (only face-adjacent)
                        int neighborCount = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                        // |dx|+|dy|+|dz| = 1 keeps only the 6 face neighbours. Edges give 2,
                        // corners give 3, and the centre gives 0.
                        if (neighborCount != 1) continue;
                        
                        BlockPos neighbor = current.m_7918_(dx, dy, dz);
                        
                        // Already queued positions are skipped, so no position is checked twice.
                        if (vein.contains(neighbor)) continue; // Already checked
                        
                        BlockState neighborState = level.m_8055_(neighbor);
                        if (neighborState.m_60734_() == targetBlock && vein.size() < MAX_VEIN_SIZE) {
                            vein.add(neighbor);
                            toCheck.add(neighbor);
                        }
                    }
                }
            }
        }
        
        return vein;
    }
    
    /**
     * Show breaking animation above a block (like vanilla mining)
     */
    private void showBlockBreakAnimation(ServerLevel level, BlockPos pos, Player player) {
        // ID for this breaking event (based on position and player)
        int breakerId = pos.hashCode() + player.m_19879_();
        // breakerId above differs per position, so each block in the vein gets its own crack
        // overlay instead of replacing a single one.
        int destroyStage = 9; // Max damage stage (0-9, where 9 is almost/about to break)
        
        // Create packet
        ClientboundBlockDestructionPacket packet = new ClientboundBlockDestructionPacket(
            breakerId,
            pos,
            destroyStage
        );
        
        // Send to nearby players in this dimension, except the miner
        level.m_7654_().m_6846_().m_11241_(
            player,
            pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
            64.0, // Render distance
            level.m_46472_(),
            packet
        );
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        // Add vein mining info if the tool has steam
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.pickaxe.ability")
                .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.pickaxe.shift")
                .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.pickaxe.limit")
                .m_130940_(ChatFormatting.GRAY));
        }
    }
    
    /**
     * With steam, ores get 1.3x speed, so a base of 8.0 gives 10.4. Other blocks keep the parent
     * speed.
     */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Better speed when powered by steam
        if (hasSteam(stack) && isOre(state)) {
            return super.m_8102_(stack, state) * 1.3f; // 30% faster on ores
        }
        return super.m_8102_(stack, state);
    }
}
