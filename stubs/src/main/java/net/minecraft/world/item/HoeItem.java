// Stand-in for Minecraft's HoeItem: tills dirt, grass and paths (coarse dirt to dirt) with air above.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class HoeItem extends DiggerItem {
    public HoeItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_HOE, properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        BlockState tilled = null;
        if (context.getClickedFace() != Direction.DOWN && level.m_8055_(pos.m_7918_(0, 1, 0)).m_60795_()) {
            // These results are fixed here; in Forge the tilled state comes from the block's
            // tool-modification hook and its event, so blocks and listeners can change it.
            if (state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_152481_)) {
                tilled = Blocks.f_50093_.m_49966_();
            } else if (state.m_60713_(Blocks.f_50546_)) {
                tilled = Blocks.f_50493_.m_49966_();
            }
        }
        if (tilled == null) return InteractionResult.PASS;
        Player player = context.m_43723_();
        level.m_5594_(player, pos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0F, 1.0F);
        if (!level.f_46443_) {
            level.m_7731_(pos, tilled, 11);
            if (player != null) context.m_43722_().m_41622_(1, player, p -> p.m_21190_(context.m_43724_()));
        }
        return InteractionResult.sidedSuccess(level.f_46443_);
    }
}
