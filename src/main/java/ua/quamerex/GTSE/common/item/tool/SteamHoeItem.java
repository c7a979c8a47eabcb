package ua.quamerex.GTSE.common.item.tool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;

import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.api.capability.SteamStorage;
import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * Steam Hoe - a hoe powered by steam
 */
public class SteamHoeItem extends HoeItem implements ISteamPowered {
    private static final int MAX_STEAM = 16000; // 16 buckets
    private static final int STEAM_CONSUMPTION = 5; // Per till operation
    /**
     * Charged once per harvested crop. STEAM_CONSUMPTION is charged per tilled block, the clicked
     * one and each tilled neighbour alike.
     */
    private static final int HARVEST_CONSUMPTION = 2; // Per harvest operation
    
    public SteamHoeItem(Item.Properties properties) {
        super(GTSEItemTiers.STEAM_ALLOY, -2, -1.0F, properties);
    }
    
    @Override
    public int getSteam(ItemStack stack) {
        return SteamStorage.getSteam(stack);
    }
    
    @Override
    public int getMaxSteam(ItemStack stack) {
        return SteamStorage.getMaxSteam(stack, MAX_STEAM);
    }
    
    /**
     * Amounts above the maximum are clamped to it. For example, with a maximum of 16000, setting
     * 20000 stores 16000.
     */
    @Override
    public void setSteam(ItemStack stack, int amount) {
        SteamStorage.setSteam(stack, Math.min(amount, getMaxSteam(stack)));
    }
    
    @Override
    public int getSteamConsumption() {
        return STEAM_CONSUMPTION;
    }
    
    /**
     * A mature crop always goes to harvestCrop, and its result is returned as is, even PASS.
     * Tilling is never tried on a mature crop.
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
        
        // Check for harvesting (break crops)
        BlockState state = level.m_8055_(pos);
        
        if (isMatureCrop(state)) {
            // Try to harvest
            return harvestCrop(level, pos, state, player, stack, context);
        }
        
        // Try to till (from parent class), which wears the hoe one point
        int damage = stack.m_41773_();
        InteractionResult result = super.m_6225_(context);
        
        // The area and the steam charge happen only on the server, and only after the parent
        // reports CONSUME.
        if (result == InteractionResult.CONSUME && !level.f_46443_) {
            // Successfully tilled main block
            
            // If Shift is not held and hoe has steam, try to till 3x3 area around
            if (!player.m_6144_() && hasSteam(stack)) {
                // The area is tilled before the clicked block's steam is drawn. Neighbours can use
                // up the steam, leaving the clicked block to cost durability instead.
                till3x3Area(level, pos, player, stack);
            }
            
            // Consume steam for the main block
            if (useSteam(stack, STEAM_CONSUMPTION, false)) {
                // Steam paid, so the parent's point of wear is given back
                stack.m_41721_(damage);
            }
        }
        
        return result;
    }
    
    /**
     * Tills up to 8 neighbours at the centre's height, each costing STEAM_CONSUMPTION. A full area
     * costs 8 × 5 = 40 mB on top of 5 for the centre. A neighbour is skipped once steam can't
     * cover it.
     */
    private void till3x3Area(Level level, BlockPos center, Player player, ItemStack stack) {
        // Till 8 blocks around the center (3x3 minus center block)
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                if (dx == 0 && dz == 0) continue; // Skip center block
                
                BlockPos targetPos = center.m_7918_(dx, 0, dz);
                BlockState targetState = level.m_8055_(targetPos);
                
                // Check if this block can be tilled
                if (canTill(targetState) && level.m_8055_(targetPos.m_7918_(0, 1, 0)).m_60795_() && hasSteam(stack)) {
                    // Check if we have enough steam
                    if (useSteam(stack, STEAM_CONSUMPTION, true)) {
                        // Till this block
                        BlockState tilled = (targetState.m_60713_(Blocks.f_50546_) ? Blocks.f_50493_ : Blocks.f_50093_).m_49966_();
                        // Neighbours are set straight to the parent's tilled state, dirt for
                        // coarse dirt and farmland for the rest, so only blocks passing canTill
                        // with air above change.
                        level.m_7731_(targetPos, tilled, 3);
                        level.m_5594_(null, targetPos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        
                        // Actually consume steam for this operation
                        useSteam(stack, STEAM_CONSUMPTION, false);
                    }
                }
            }
        }
    }
    
    private boolean canTill(BlockState state) {
        return state.m_60713_(Blocks.f_50493_) ||
               state.m_60713_(Blocks.f_50440_) ||
               state.m_60713_(Blocks.f_152481_) ||
               state.m_60713_(Blocks.f_50546_);
    }
    
    /**
     * A CropBlock uses its own maturity test. Pumpkins and melons always count as mature.
     * Nether wart counts at age 3 or more.
     */
    private boolean isMatureCrop(BlockState state) {
        Block block = state.m_60734_();
        
        // Check CropBlock
        if (block instanceof CropBlock cropBlock) {
            return cropBlock.m_52307_(state);
        }
        
        // Blocks that are always harvestable
        if (block == Blocks.f_50133_ || block == Blocks.f_50186_) {
            return true;
        }
        
        if (block == Blocks.f_50200_) {
            // Nether wart
            return state.m_61143_(NetherWartBlock.f_54967_) >= 3;
        }
        
        return false;
    }
    
    /**
     * The client returns SUCCESS without drawing steam, so steam is drawn once, on the server.
     * Steam is drawn before the ServerLevel check, so a non-ServerLevel level spends it and
     * returns PASS.
     */
    private InteractionResult harvestCrop(Level level, BlockPos pos, BlockState state, Player player, ItemStack stack, UseOnContext context) {
        if (!hasSteam(stack)) {
            return InteractionResult.PASS;
        }
        
        if (level.f_46443_) {
            return InteractionResult.SUCCESS; // Client side - just return success
        }
        
        Block block = state.m_60734_();
        
        // Check if we have enough steam for harvest
        if (!useSteam(stack, HARVEST_CONSUMPTION, false)) {
            return InteractionResult.PASS;
        }
        
        // Server side logic
        if (level instanceof ServerLevel serverLevel) {
            // Drop items
            Block.m_49881_(state, serverLevel, pos, null, player, stack);
            
            // Reset crop to age 0 or remove
            if (block instanceof CropBlock cropBlock) {
                // Reset to first growth stage
                level.m_7731_(pos, cropBlock.m_52289_(0), 3);
            } else if (block == Blocks.f_50200_) {
                // Nether wart - reset to age 0
                level.m_7731_(pos, state.m_61124_(NetherWartBlock.f_54967_, 0), 3);
            } else if (block == Blocks.f_50133_ || block == Blocks.f_50186_) {
                // Other harvestable blocks - break the block
                level.m_46961_(pos, false);
            }
            
            // Sound effect
            level.m_5594_(null, pos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
            
            // Damage the tool
            stack.m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
            
            return InteractionResult.SUCCESS;
        }
        
        return InteractionResult.PASS;
    }
    
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        // For example, this shows "...: 1200 / 16000 mB".
        int current = getSteam(stack);
        int max = getMaxSteam(stack);
        
        tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam")
            .m_130946_(": " + current + " / " + max + " mB")
            .m_130940_(ChatFormatting.AQUA));
        
        if (current > 0) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam_powered")
                .m_130940_(ChatFormatting.GREEN));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.hoe.ability")
                .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.hoe.harvest")
                .m_130940_(ChatFormatting.YELLOW));
        } else {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.no_steam")
                .m_130940_(ChatFormatting.RED));
        }
    }
    
    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar always shows, even at full durability.
        return true; // Always show durability bar (it shows steam level)
    }
    
    /**
     * The bar width runs from 0 to 13. Without steam it follows remaining durability. For example,
     * a damage value of 100 of 400 gives round(13 × 0.75) = 10.
     */
    @Override
    public int m_142158_(ItemStack stack) {
        // Show steam level in durability bar
        if (hasSteam(stack)) {
            return Math.round(13.0f * SteamStorage.getSteamPercentage(stack, getMaxSteam(stack)));
        }
        // Fallback to normal durability if no steam
        return Math.round(13.0f * (1.0f - (float) stack.m_41773_() / stack.m_41776_()));
    }
    
    @Override
    public int m_142159_(ItemStack stack) {
        // Use custom color for steam (blue-ish)
        if (hasSteam(stack)) {
            // 0xBFFF is RGB 0x00BFFF.
            return 0xBFFF; // Light blue color
        }
        return super.m_142159_(stack);
    }
}
