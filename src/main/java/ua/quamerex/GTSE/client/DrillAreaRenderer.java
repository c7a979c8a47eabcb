/*
 * Draws extra outlines over the 3×3 area that a SteamDrillItem in the main hand is aimed at,
 * during the block highlight render event. onRenderBlockHighlight checks the held item and
 * m_6144_, and getAreaBlocks and getOffsetPosition lay out nine positions in the plane of the hit
 * face. Each position whose state passes a tag test and two state tests goes to
 * renderBlockOutline, which draws lines in camera-relative space. The event is not canceled, so
 * the normal highlight still draws alongside.
 */
package ua.quamerex.GTSE.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.common.item.tool.SteamDrillItem;

@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DrillAreaRenderer {

    @SubscribeEvent
    public static void onRenderBlockHighlight(RenderHighlightEvent.Block event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (player == null) {
            return;
        }

        ItemStack mainHandItem = player.m_21205_();
        if (!(mainHandItem.m_41720_() instanceof SteamDrillItem)) {
            return;
        }

        // When m_6144_ is true no extra outlines are drawn, leaving only the normal highlight.
        if (player.m_6144_()) {
            return;
        }

        BlockHitResult hitResult = event.getTarget();
        BlockPos centerPos = hitResult.m_82425_();
        Direction hitFace = hitResult.m_82434_();
        Level level = player.m_9236_();

        List<BlockPos> areaBlocks = getAreaBlocks(centerPos, hitFace, level);

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource bufferSource = event.getMultiBufferSource();
        Vec3 cameraPos = event.getCamera().m_90583_();

        for (BlockPos pos : areaBlocks) {
            BlockState state = level.m_8055_(pos);
            // Each of the nine positions, the center included, must be in the BlockTags.f_144282_
            // tag, fail m_60795_, and have a non-negative m_60800_ value; positions failing any
            // test get no outline.
            if (state.m_204336_(BlockTags.f_144282_) && !state.m_60795_() && state.m_60800_(level, pos) >= 0) {
                renderBlockOutline(poseStack, bufferSource, pos, state, cameraPos, level);
            }
        }
    }

    private static List<BlockPos> getAreaBlocks(BlockPos center, Direction facing, Level level) {
        List<BlockPos> blocks = new ArrayList<>();

        // dx and dy each run from -1 to 1, giving nine positions in a fixed order with the
        // targeted block in the middle.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                BlockPos targetPos = getOffsetPosition(center, facing, dx, dy);
                blocks.add(targetPos);
            }
        }

        return blocks;
    }

    private static BlockPos getOffsetPosition(BlockPos center, Direction facing, int offsetX, int offsetY) {
        // Chooses which two world axes the square lies on from the hit face. On UP and DOWN the
        // offsets fill the first and third arguments, on NORTH and SOUTH the first and second, and
        // on WEST and EAST offsetX moves to the third argument and offsetY to the second. The
        // argument matching the face's own axis is always 0.
        return switch (facing) {
            case UP, DOWN -> center.m_7918_(offsetX, 0, offsetY);
            case NORTH, SOUTH -> center.m_7918_(offsetX, offsetY, 0);
            case WEST, EAST -> center.m_7918_(0, offsetY, offsetX);
        };
    }

    private static void renderBlockOutline(PoseStack poseStack, MultiBufferSource bufferSource, BlockPos pos, BlockState state, Vec3 cameraPos, Level level) {
        // The push here and the pop at the end keep this block's translation from carrying into
        // the next outline or the rest of the frame.
        poseStack.m_85836_();

        // Block coordinates minus the camera position place the lines in the camera-relative space
        // the event's pose stack uses.
        double x = pos.m_123341_() - cameraPos.f_82479_;
        double y = pos.m_123342_() - cameraPos.f_82480_;
        double z = pos.m_123343_() - cameraPos.f_82481_;
        poseStack.m_85837_(x, y, z);

        VoxelShape shape = state.m_60808_(level, pos);
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110504_());

        // For each six-value callback from m_83224_, the lambda emits one two-vertex line from the
        // first coordinate triple to the second.
        shape.m_83224_((minX, minY, minZ, maxX, maxY, maxZ) -> {
            float dx = (float) (maxX - minX);
            float dy = (float) (maxY - minY);
            float dz = (float) (maxZ - minZ);
            // The line's direction is normalized and given to both vertices as their normal.
            float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            dx /= length;
            dy /= length;
            dz /= length;

            // Both vertices use the same translucent light blue: red 0, green 0.75, blue 1, alpha
            // 0.4.
            vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), (float) minX, (float) minY, (float) minZ)
                    .m_85950_(0.0f, 0.75f, 1.0f, 0.4f)
                    .m_252939_(poseStack.m_85850_().m_252943_(), dx, dy, dz)
                    .m_5752_();

            vertexConsumer.m_252986_(poseStack.m_85850_().m_252922_(), (float) maxX, (float) maxY, (float) maxZ)
                    .m_85950_(0.0f, 0.75f, 1.0f, 0.4f)
                    .m_252939_(poseStack.m_85850_().m_252943_(), dx, dy, dz)
                    .m_5752_();
        });

        poseStack.m_85849_();
    }
}
