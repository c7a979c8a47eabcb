/*
 * Extends the shared steam tool with an area ability: when a player breaks a block on the server
 * without sneaking, the blocks around it in a 3x3 square lying flat against the struck face are
 * broken too. The face comes from a ray cast along the player's view, or from pitch and facing
 * when the ray hits nothing. getOffsetPosition turns each grid offset into a world position. Each
 * extra block is checked against the level and the break event before its drops are made and it is
 * removed. Tooltip lines and mining speed are adjusted on top of the parent's.
 */
package ua.quamerex.GTSE.common.item.tool;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * <p><b>Steam Shovel:</b></p>
 * <ul>
 *   <li>Steam: 16,000 mB</li>
 *   <li>Steam consumption: 10 mB/block</li>
 *   <li>Special ability: 3x3 area mining when not sneaking</li>
 * </ul>
 */
public class SteamShovelItem extends SteamToolItem {

    /**
     * The parent's getMaxSteam passes this, along with the stack, to SteamStorage.getMaxSteam.
     */
    private static final int MAX_STEAM = 16000;
    /**
     * Charged once per extra block and once more for the whole break, so a full grid of eight
     * neighbours makes nine charging calls, 90 mB at this rate.
     */
    private static final int STEAM_CONSUMPTION = 10;

    public SteamShovelItem(Item.Properties properties) {
        // Passes the tier, attack modifiers of 1.5 and -3.0, the block tag the tool works on and
        // the steam figures; the same tag decides which neighbours the area ability takes.
        super(
            GTSEItemTiers.STEAM_ALLOY,
            1.5F,
            -3.0F,
            BlockTags.f_144283_,
            MAX_STEAM,
            STEAM_CONSUMPTION,
            properties
        );
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Client calls and non-player entities get only the parent's single-block charge, with no
        // area mining.
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return super.m_6813_(stack, level, state, pos, entity);
        }

        // Sneaking mines only the single targeted block
        if (player.m_6144_()) {
            // Unlike the parent, there is no hardness check here, so even a block with hardness 0
            // costs steam.
            if (!useSteam(stack, STEAM_CONSUMPTION, false)) {
                stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
            }
            // Returning without calling the parent keeps the block from being charged a second
            // time.
            return true;
        }

        // Get the face we're mining
        Direction hitFace = getHitBlockFace(player, level);
        // A null face means the ray cast reached no block within reach.
        if (hitFace == null) {
            hitFace = getPlayerLookDirection(player);
        }

        // Mine 3x3 area
        List<BlockPos> blocksToMine = new ArrayList<>();
        // dx and dy each run from -1 to 1, giving nine cells; all qualifying neighbours are
        // collected before any is broken.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                BlockPos targetPos = getOffsetPosition(pos, hitFace, dx, dy);
                // The block at pos is left out of the list, so at most eight cells are collected.
                if (!targetPos.equals(pos)) {
                    BlockState targetState = level.m_8055_(targetPos);
                    // A neighbour qualifies only if it is in the shovel's tag, passes the second
                    // check and has a hardness of zero or more, so a block with bedrock's -1 is
                    // never taken.
                    if (targetState.m_204336_(BlockTags.f_144283_) &&
                        !targetState.m_60795_() &&
                        targetState.m_60800_(level, targetPos) >= 0) {
                        blocksToMine.add(targetPos);
                    }
                }
            }
        }

        // Break additional blocks
        for (BlockPos targetPos : blocksToMine) {
            // Both hasSteam and the useSteam call with true must succeed for each cell; the first
            // failure ends the loop and the rest of the list stays in place.
            if (hasSteam(stack) && useSteam(stack, STEAM_CONSUMPTION, true)) {
                BlockState targetState = level.m_8055_(targetPos);
                // A block the player may not break is left, at no cost.
                if (level instanceof ServerLevel serverLevel && mayBreakExtra(level, targetPos, targetState, player)) {
                    // Show breaking animation
                    showBlockBreakAnimation(serverLevel, targetPos, player);

                    // Create drops
                    Block.m_49881_(targetState, serverLevel, targetPos, level.m_7702_(targetPos),
                        player, stack);
                    level.m_46961_(targetPos, false);

                    // Consume steam after actual break
                    useSteam(stack, STEAM_CONSUMPTION, false);
                }
            } else {
                break;
            }
        }

        // Damage tool once for the AOE mining
        if (!useSteam(stack, STEAM_CONSUMPTION, false)) {
            // This final charge runs even when no neighbour qualified, so a lone block costs the
            // same as a sneaking break.
            stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }

        return true;
    }

    /**
     * Get the face of the block that the player is looking at
     */
    private Direction getHitBlockFace(Player player, Level level) {
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        // The end point lies along the view vector, scaled to the player's block reach; a reach of
        // 5 puts it 5 blocks from the eye.
        Vec3 reachVec = eyePos.m_82549_(lookVec.m_82490_(player.getBlockReach()));

        // OUTLINE shapes with fluids ignored, so water in the way does not stop the ray.
        BlockHitResult result = level.m_45547_(new ClipContext(
            eyePos, reachVec, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));

        if (result.m_6662_() == HitResult.Type.BLOCK) {
            return result.m_82434_();
        }
        return null;
    }

    /**
     * Get player look direction based on pitch
     */
    private Direction getPlayerLookDirection(Player player) {
        float pitch = player.m_146909_();
        // Pitch beyond ±45 degrees counts as vertical: below -45 gives UP, above 45 gives DOWN,
        // otherwise getDirection decides.
        if (pitch < -45.0F) {
            return Direction.UP;
        } else if (pitch > 45.0F) {
            return Direction.DOWN;
        }
        return player.m_6350_();
    }

    /**
     * Get offset position for 3x3 mining pattern
     */
    private BlockPos getOffsetPosition(BlockPos center, Direction facing, int offsetX, int offsetY) {
        // The grid lies in the plane across the face: UP/DOWN spread over x and z, NORTH/SOUTH
        // over x and y, WEST/EAST over z and y; for example, face EAST with dx=1, dy=-1 gives
        // center plus (0, -1, 1).
        return switch (facing) {
            case UP, DOWN -> center.m_7918_(offsetX, 0, offsetY);
            case NORTH, SOUTH -> center.m_7918_(offsetX, offsetY, 0);
            case WEST, EAST -> center.m_7918_(0, offsetY, offsetX);
        };
    }

    /**
     * Show block breaking animation for the targeted block
     */
    private void showBlockBreakAnimation(ServerLevel level, BlockPos pos, Player player) {
        // Create destroy progress for the block
        int breakerId = pos.hashCode() + player.m_19879_();
        int destroyStage = 9; // Full destruction animation

        // The id is the position's hash plus the player's id, so each cell gets its own crack
        // overlay; int addition simply wraps on overflow.
        ClientboundBlockDestructionPacket packet = new ClientboundBlockDestructionPacket(breakerId, pos, destroyStage);
        // Sent through the server's player list to a 64-block radius around the block's
        // coordinates.
        level.m_7654_().m_6846_().m_11241_(player, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
            64.0D, level.m_46472_(), packet);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // The ability and sneak hint lines appear only while the stack has steam, after the
        // parent's steam and consumption lines.
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.shovel.ability")
                .m_130940_(ChatFormatting.GOLD));
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.shovel.shift")
                .m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // For example, a base speed of 8.0 becomes 7.2.
        float baseSpeed = super.m_8102_(stack, state);
        // Slightly slower than the base speed
        return baseSpeed * 0.9F;
    }
}
