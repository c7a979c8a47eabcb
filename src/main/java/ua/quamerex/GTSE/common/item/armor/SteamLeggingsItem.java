/*
 * Steam leggings: a SteamArmorItem for the legs slot. On the server, while this exact stack is
 * worn with steam, it keeps a 100-tick effect topped up and clears slowness on every tick. It also
 * adds two tooltip lines, shown under the same steam condition.
 */
package ua.quamerex.GTSE.common.item.armor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SteamLeggingsItem extends SteamArmorItem {
    
    /**
     * At 1 per 100-tick cycle, a full 16000 store lasts 16000 cycles, or 1,600,000 ticks, twice as
     * long as the helmet's 8000.
     */
    private static final int MAX_STEAM = 16000;
    private static final int STEAM_CONSUMPTION = 1;

    public SteamLeggingsItem(Properties properties) {
        super(Type.LEGGINGS, MAX_STEAM, STEAM_CONSUMPTION, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        
        // Effects are applied only on the server. The drain in super runs first, so a charge that
        // empties the store on this tick already makes hasSteam false below.
        if (!level.f_46443_ && entity instanceof Player player) {
            // This is a reference comparison against the legs slot, so a copy carried elsewhere in
            // the inventory grants nothing.
            if (player.m_6844_(m_40402_()) == stack && hasSteam(stack)) {
                // The 100-tick effect is refreshed on every call while worn with steam. Unlike the
                // helmet, nothing removes it when steam runs out; it simply expires.
                player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19596_,
                    100,
                    0,
                    false,
                    false,
                    true
                ));
                
                // Slowness is cleared on every call while the leggings are worn with steam, so it
                // cannot stay on.
                if (player.m_21023_(MobEffects.f_19597_)) {
                    player.m_21195_(MobEffects.f_19597_);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        // These lines are shown only while steam remains, the same condition that enables the
        // effects.
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.leggings.speed")
                .m_130940_(ChatFormatting.YELLOW));

            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.leggings.slowness_immunity")
                .m_130940_(ChatFormatting.GRAY));
        }
    }
}
