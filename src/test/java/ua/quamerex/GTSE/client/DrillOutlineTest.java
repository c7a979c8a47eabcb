/*
 * Tests the block outline drawn for the steam drill by posting a RenderHighlightEvent.Block and
 * counting the vertices written. A 3x3 wall is built on the z 3 plane, with one block swapped for
 * a non-pickaxe block and one cleared, so the vertex count shows how many blocks were outlined.
 * Further cases cover no drill, a floor hit, an air target and a sneaking player.
 */
package ua.quamerex.GTSE.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer.Vertex;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.common.GTSEItems;

class DrillOutlineTest {

    /**
     * Posts the event with a fresh buffer source and returns the vertices gathered for the
     * RenderType from m_110504_; each outlined block adds 12 edges of 2 vertices, 24 in all.
     */
    private static List<Vertex> highlight(Camera camera, BlockPos pos, Direction face) {
        MultiBufferSource buffers = new MultiBufferSource();
        MinecraftForge.EVENT_BUS.post(new RenderHighlightEvent.Block(camera, new BlockHitResult(false, face, pos), new PoseStack(), buffers));
        return buffers.m_6299_(RenderType.m_110504_()).vertices;
    }

    @Test
    void drillOutlinesThePickaxeBlocksOfTheThreeByThreeOnTheHitFace() {
        ServerPlayer player = TestGame.player();
        ServerLevel level = TestGame.level();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = level;
        int x = (int) Math.floor(player.m_20185_());
        BlockPos center = new BlockPos(x, 65, 3);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                level.setBlockAndUpdate(center.m_7918_(dx, dy, 0), Blocks.f_50069_.m_49966_());
            }
        }
        // Of the nine wall blocks the lower-left is swapped and the upper-right cleared, leaving
        // seven stones to outline.
        level.setBlockAndUpdate(center.m_7918_(-1, -1, 0), Blocks.f_50493_.m_49966_()); // not pickaxe-mineable
        level.setBlockAndUpdate(center.m_7918_(1, 1, 0), Blocks.AIR.m_49966_());
        // Vertex positions come out relative to this camera point, x plus 0.5, y 65.5, z 0.5.
        Camera camera = new Camera(new Vec3(x + 0.5, 65.5, 0.5));

        assertEquals(0, highlight(camera, center, Direction.NORTH).size(), "no drill in hand");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(GTSEItems.STEAM_DRILL.get()));

        List<Vertex> wall = highlight(camera, center, Direction.NORTH);
        // Seven stones times 24 vertices gives 168.
        assertEquals(7 * 12 * 2, wall.size());
        // First outlined block (x-1, 65, 3): its lower corner, relative to the camera.
        Vector3f first = wall.get(0).position();
        // Corner (x-1, 65, 3) minus the camera (x+0.5, 65.5, 0.5) gives (-1.5, -0.5, 2.5).
        assertEquals(new Vector3f(-1.5F, -0.5F, 2.5F).distance(first), 0.0F, 1e-4F, first.toString());

        // On the UP face the 3x3 lies flat at y 63 around the stone from TestGame.player(); one
        // block's 24 vertices are expected.
        assertEquals(24, highlight(camera, new BlockPos(x, 63, 0), Direction.UP).size(), "floor: only the stone below");
        assertEquals(0, highlight(camera, new BlockPos(x, 80, -5), Direction.NORTH).size(), "air: nothing");

        player.setShiftKeyDown(true);
        // Sneaking suppresses the outline with the drill still in hand and the same hit.
        assertEquals(0, highlight(camera, center, Direction.NORTH).size(), "sneaking: nothing");
    }
}
