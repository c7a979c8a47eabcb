// Stand-in for Forge's RenderHighlightEvent.Block: the outline drawn around the block looked at.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.Event;

import com.mojang.blaze3d.vertex.PoseStack;

public class RenderHighlightEvent extends Event {
    public static class Block extends RenderHighlightEvent {
        private final Camera camera;
        private final BlockHitResult target;
        private final PoseStack poseStack;
        private final MultiBufferSource multiBufferSource;

        public Block(Camera camera, BlockHitResult target, PoseStack poseStack, MultiBufferSource multiBufferSource) {
            this.camera = camera;
            this.target = target;
            this.poseStack = poseStack;
            this.multiBufferSource = multiBufferSource;
        }

        public Camera getCamera() {
            return camera;
        }

        public BlockHitResult getTarget() {
            return target;
        }

        public PoseStack getPoseStack() {
            return poseStack;
        }

        public MultiBufferSource getMultiBufferSource() {
            return multiBufferSource;
        }
    }
}
