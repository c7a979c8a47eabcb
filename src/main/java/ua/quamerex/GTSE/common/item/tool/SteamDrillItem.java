package ua.quamerex.GTSE.common.item.tool;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockDestructionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * Mines a 3x3 patch on the plane of the struck face at 50 steam per block. A full patch of 8 plus
 * the centre costs 450, about 71 patches from 32000.
 */
public class SteamDrillItem extends SteamToolItem {

    private static final int MAX_STEAM = 32000;
    private static final int STEAM_CONSUMPTION = 50;
    
    public SteamDrillItem(Item.Properties properties) {
        super(GTSEItemTiers.STEAM_ALLOY, 
              2.0F,
              -2.6F,
              BlockTags.f_144282_,
              MAX_STEAM,
              STEAM_CONSUMPTION,
              properties);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // Sneaking skips the area: it takes one 50 charge, or 1 point of hurtAndBreak if that
            // fails, and returns.
            if (player.m_6144_()) {
                if (!useSteam(stack, STEAM_CONSUMPTION, false)) {
                    stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
                }
                return true;
            }
            
            Direction hitFace = getHitBlockFace(player, level);
            if (hitFace == null) {
                // If the ray trace hits nothing, the face is taken from the player's pitch and
                // facing instead.
                hitFace = getPlayerLookDirection(player);
            }
            
            List<BlockPos> blocksToMine = new ArrayList<>();
            
            // 3x3 area on the plane of the hit face
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    BlockPos targetPos = getOffsetPosition(pos, hitFace, dx, dy);
                    
                    // The centre is left out, since the caller's own break handles it.
                    if (targetPos.equals(pos)) continue;
                    
                    BlockState targetState = level.m_8055_(targetPos);
                    // Only MINEABLE_WITH_PICKAXE blocks that are not air, with a destroy speed of
                    // zero or more, that the drill's tier can harvest are taken, so a negative
                    // destroy speed excludes a block.
                    if (targetState.m_204336_(BlockTags.f_144282_) && 
                        !targetState.m_60795_() && 
                        targetState.m_60800_(level, targetPos) >= 0 &&
                        stack.m_41735_(targetState)) {
                        blocksToMine.add(targetPos);
                    }
                }
            }
            
            for (BlockPos targetPos : blocksToMine) {
                // Stops at the first block whose full 50 cannot be paid. Blocks already mined stay
                // mined.
                if (!hasSteam(stack) || !useSteam(stack, STEAM_CONSUMPTION, true)) break;
                
                BlockState targetState = level.m_8055_(targetPos);
                // A block the player may not break is left, at no cost.
                if (level instanceof ServerLevel serverLevel && mayBreakExtra(level, targetPos, targetState, player)) {
                    showBlockBreakAnimation(serverLevel, targetPos, player);
                    Block.m_49881_(targetState, serverLevel, targetPos, 
                                 level.m_7702_(targetPos), player, stack);
                    level.m_46961_(targetPos, false);
                    useSteam(stack, STEAM_CONSUMPTION, false);
                }
            }
            
            // One more charge for the centre block, on top of the charges for the neighbours. If
            // it fails, the stack takes 1 point of hurtAndBreak instead.
            if (!useSteam(stack, STEAM_CONSUMPTION, false)) {
                stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
            }
            
            return true;
        }
        return super.m_6813_(stack, level, state, pos, entity);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Applied whether or not steam remains.
        return super.m_8102_(stack, state) * 0.8F;
    }

    private Direction getHitBlockFace(Player player, Level level) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(player.getBlockReach()));
        
        BlockHitResult result = level.m_45547_(new ClipContext(
            eyePos, reachVec,
            ClipContext.Block.OUTLINE,
            ClipContext.Fluid.NONE,
            player));
        
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            return result.m_82434_();
        }
        
        return null;
    }

    private Direction getPlayerLookDirection(Player player) {
        float pitch = player.m_146909_();
        
        // Pitch below -45 maps to UP and above 45 to DOWN. Anything between uses the horizontal
        // direction from getDirection.
        if (pitch < -45) return Direction.UP;
        if (pitch > 45) return Direction.DOWN;
        
        return player.m_6350_();
    }

    private BlockPos getOffsetPosition(BlockPos center, Direction facing, int offsetX, int offsetY) {
        // Spans the two axes that lie in the face's plane: x/z for UP/DOWN, x/y for NORTH/SOUTH,
        // and z/y for WEST/EAST. The switch covers all six directions.
        return switch (facing) {
            case UP, DOWN -> center.m_7918_(offsetX, 0, offsetY);
            case NORTH, SOUTH -> center.m_7918_(offsetX, offsetY, 0);
            case WEST, EAST -> center.m_7918_(0, offsetY, offsetX);
        };
    }

    private void showBlockBreakAnimation(ServerLevel level, BlockPos pos, Player player) {
        // Adding pos.hashCode() gives each position its own id, so the packets for the surrounding
        // blocks do not replace one another.
        int breakerId = pos.hashCode() + player.m_19879_();
        int destroyStage = 9;
        
        ClientboundBlockDestructionPacket packet = new ClientboundBlockDestructionPacket(breakerId, pos, destroyStage);
        // Sent within 64.0 of the block, in the level's dimension.
        level.m_7654_().m_6846_().m_11241_(player, 
            pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 
            64.0, level.m_46472_(), packet);
    }
}
