// Stand-in for Minecraft's ServerPlayer: packets it receives and its actions, as ServerPlayerGameMode does them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    public final List<Object> receivedPackets = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    // The held item's mineBlock runs while the block is there; then the block goes and drops if still there.
    public boolean destroyBlock(BlockPos pos) {
        // Unlike the game, no BreakEvent is posted and drops come whether or not the tool suits
        // the block.
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        ItemStack tool = m_21205_();
        ItemStack used = tool.m_41777_();
        if (!tool.m_41619_()) tool.m_41720_().m_6813_(tool, level, state, pos, this);
        BlockState now = level.m_8055_(pos);
        if (now.m_60795_()) return false;
        Block.m_49881_(now, level, pos, level.m_7702_(pos), this, used);
        return level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        ItemStack stack = m_21205_();
        if (stack.m_41619_()) return InteractionResult.PASS;
        return stack.m_41720_().m_6225_(new UseOnContext(this, InteractionHand.MAIN_HAND, new BlockHitResult(false, face, pos)));
    }

    public void attack(LivingEntity target) {
        // The game deals player-attack damage from attributes and calls hurtEnemy only when hurt
        // succeeds; here it is always 1 generic damage.
        target.hurt(new DamageSource(DamageTypes.GENERIC), 1.0F);
        ItemStack stack = m_21205_();
        if (!stack.m_41619_()) stack.m_41720_().m_7579_(stack, target, this);
    }
}
