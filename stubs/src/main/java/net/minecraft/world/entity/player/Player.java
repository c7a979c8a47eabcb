// Stand-in for Minecraft's Player: inventory, reach and the tick that moves and ticks what it carries.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final List<ItemStack> inventory = new ArrayList<>();
    private final String name;

    public Player(Level level, String name) {
        super(level);
        this.name = name;
    }

    @Override
    public Component m_7755_() {
        return Component.literal(name);
    }

    public double getBlockReach() {
        // Fixed at 4.5 in this stub; Forge's Player reads the block-reach attribute and adds half
        // a block in creative mode.
        return 4.5;
    }

    // One tick of the player: movement, the inventory tick over inventory and equipment, then effects.
    public void tick() {
        f_19797_++;
        travel();
        for (int i = 0; i < inventory.size(); i++) {
            ItemStack stack = inventory.get(i);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, level, this, i, false);
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) stack.m_41720_().m_6883_(stack, level, this, slot.ordinal(), slot == EquipmentSlot.MAINHAND);
        }
        tickEffects();
    }

    // Position += motion, landing on the first solid block passed through (with fall damage), then gravity.
    private void travel() {
        Vec3 m = m_20184_();
        double y = m_20186_();
        double ny = y + m.f_82480_;
        double vy = m.f_82480_;
        boolean landed = false;
        if (vy < 0) {
            for (int by = (int) Math.floor(y) - 1; by >= Math.floor(ny); by--) {
                if (!level.m_8055_(BlockPos.containing(m_20185_() + m.f_82479_, by, m_20189_() + m.f_82481_)).m_60795_()) {
                    ny = by + 1;
                    landed = true;
                    break;
                }
            }
            f_19789_ += (float) (y - ny);
        }
        // Unlike the game, this stub only collides downward, not with walls or ceilings, and does
        // not scale fall damage by effects or the landing block.
        setPos(m_20185_() + m.f_82479_, ny, m_20189_() + m.f_82481_);
        if (landed) {
            float damage = (float) Math.ceil(f_19789_ - 3.0F);
            f_19789_ = 0;
            if (damage > 0) hurt(new DamageSource(DamageTypes.f_268671_), damage);
            vy = 0;
        } else {
            vy = (vy - 0.08) * 0.98;
        }
        m_20334_(m.f_82479_ * 0.91, vy, m.f_82481_ * 0.91);
    }
}
