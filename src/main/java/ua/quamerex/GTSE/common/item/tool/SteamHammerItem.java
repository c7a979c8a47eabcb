package ua.quamerex.GTSE.common.item.tool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * Steam Hammer - a hammer powered by steam
 * Can be used to:
 * 1. Crush blocks in place (transforms into cobblestone → gravel → sand)
 * 2. Mine ores faster, with extra drops
 */
public class SteamHammerItem extends SteamToolItem {
    /**
     * Steam capacity of a fresh tool.
     */
    private static final int MAX_STEAM = 24000; // 24 buckets (better than pickaxe)
    private static final int STEAM_CONSUMPTION = 40; // Higher consumption
    /**
     * Charged once per in-place transformation. The ore bonus in mineBlock charges
     * STEAM_CONSUMPTION instead.
     */
    private static final int HAMMER_STEAM_CONSUMPTION = 20; // Consumption per block transformation
    
    public SteamHammerItem(Item.Properties properties) {
        // Like the pickaxe, but with higher attack
        super(GTSEItemTiers.STEAM_ALLOY, 4.0F, -3.2F, BlockTags.f_144282_, MAX_STEAM, STEAM_CONSUMPTION, properties);
    }
    
    /**
     * Returns PASS with nothing changed when there is no player, the stack has no steam, the block
     * has no hammering variant, or this runs on the client. Only the server transforms a block and
     * returns SUCCESS.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        
        if (player == null) {
            return InteractionResult.PASS;
        }
        
        if (!hasSteam(stack)) {
            return InteractionResult.PASS;
        }
        
        // Crush the clicked block in place
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        
        // Transformation chains (softening)
        Block newBlock = getHammeredBlock(block);
        
        // The && short-circuits in this order, so steam is drawn only when a variant exists and
        // only on the server.
        if (newBlock != null && !level.f_46443_ && useSteam(stack, HAMMER_STEAM_CONSUMPTION, false)) {
            // Transform block (set new block without drops)
            level.m_7731_(pos, newBlock.m_49966_(), 3);
            
            // Sound
            level.m_5594_(null, pos, SoundEvents.f_11668_, SoundSource.BLOCKS, 1.0F, 1.0F);
            
            // Damage the tool
            stack.m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
            
            return InteractionResult.SUCCESS;
        }
        
        return InteractionResult.PASS;
    }
    
    /**
     * Get hammered block for one level of crushing,
     * or null if the block has no hammering variant
     */
    private Block getHammeredBlock(Block input) {
        // Each use moves one step along a chain. Repeated uses walk stone to cobblestone to
        // gravel to sand, and sand then maps to null.
        if (input == Blocks.f_50069_) return Blocks.f_50652_;
        if (input == Blocks.f_50652_) return Blocks.f_49994_;
        if (input == Blocks.f_49994_) return Blocks.f_49992_;
        
        // This chain joins the first one at gravel.
        if (input == Blocks.f_152550_) return Blocks.f_152551_;
        if (input == Blocks.f_152551_) return Blocks.f_49994_;
        
        if (input == Blocks.f_50134_) return Blocks.f_49994_;
        if (input == Blocks.f_50259_) return Blocks.f_49994_;
        
        // Both inputs share one check but map to different results: sandstone to sand, and
        // red sandstone to red sand.
        if (input == Blocks.f_50062_ || input == Blocks.f_50394_) {
            return input == Blocks.f_50062_ ? Blocks.f_49992_ : Blocks.f_49993_;
        }
        
        return null; // No hammering variant
    }
    
    /**
     * On the server, an ore broken by a player with steam drops its loot once, plus a second time
     * on about half the breaks. The block is then removed and true is returned without calling
     * super.
     */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Bonus for mining ores that the hammer's tier can harvest - extra drops
            if (isOre(state) && hasSteam(stack) && stack.m_41735_(state)) {
                if (useSteam(stack, STEAM_CONSUMPTION, false)) {
                    // Uses ServerLevel to generate drop loot
                    if (level instanceof ServerLevel serverLevel) {
                        // Drop the block's loot
                        Block.m_49881_(state, serverLevel, pos, level.m_7702_(pos), player, stack);
                        // Extra drop with 50% chance
                        if (level.f_46441_.m_188501_() < 0.5f) {
                            Block.m_49881_(state, serverLevel, pos, level.m_7702_(pos), player, stack);
                        }
                        
                        // Remove block
                        level.m_46961_(pos, false);
                        
                        return true;
                    }
                }
            }
        }
        
        // Reached on the client, for non-player entities, for non-ores and ores the tier cannot
        // harvest, without steam, or when useSteam fails.
        return super.m_6813_(stack, level, state, pos, entity);
    }
    
    /**
     * Tags are tested first. The name test lowercases the block's toString and matches "_ore" or
     * "ore_" anywhere in it.
     */
    private boolean isOre(BlockState state) {
        // Check for common ore tags, then for "ore" in the block name
        return state.m_204336_(BlockTags.f_144262_) ||
               state.m_204336_(BlockTags.f_144264_) ||
               state.m_204336_(BlockTags.f_144258_) ||
               state.m_204336_(BlockTags.f_13043_) ||
               state.m_204336_(BlockTags.f_144259_) ||
               state.m_204336_(BlockTags.f_144263_) ||
               state.m_204336_(BlockTags.f_144261_) ||
               state.m_204336_(BlockTags.f_144260_) ||
               state.m_60734_().toString().toLowerCase().contains("_ore") ||
               state.m_60734_().toString().toLowerCase().contains("ore_");
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        // The extra hammer lines appear only while the stack holds steam.
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.hammer.bonus")
                .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.hammer.description")
                .m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.hammer.ability")
                .m_130940_(ChatFormatting.YELLOW));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.hammer.transform")
                .m_130940_(ChatFormatting.GRAY));
        }
    }
    
    /**
     * Ores with steam get 1.2x speed. Everything else gets 0.9x, including ores without steam. For
     * example, a base of 8.0 gives 9.6 or 7.2.
     */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        float speed = super.m_8102_(stack, state);
        // Bonus speed for ores
        if (isOre(state) && hasSteam(stack)) {
            return speed * 1.2f;
        }
        return speed * 0.9f; // Slightly slower on regular blocks
    }
}
