// Stand-in for Minecraft's DiggerItem: tier speed on its blocks, wear on mining and hitting.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        // This stub ignores attackDamage and attackSpeed; the game's DiggerItem turns them into
        // main-hand attribute modifiers.
        super(tier, properties);
        this.blocks = blocks;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? getTier().m_6624_() : 1.0F;
    }

    // The tier rule for the one needs-tool tag that the blocks here carry.
    @Override
    public boolean isCorrectToolForDrops(BlockState state) {
        // Only the diamond-tool tag is checked here; the game also gates iron-tool and stone-tool
        // blocks by tier.
        return (getTier().m_6604_() >= 3 || !state.m_204336_(BlockTags.NEEDS_DIAMOND_TOOL)) && state.m_204336_(blocks);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
