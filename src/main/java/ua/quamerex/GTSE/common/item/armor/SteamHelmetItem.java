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

public class SteamHelmetItem extends SteamArmorItem {
    
    private static final int MAX_STEAM = 8000;
    private static final int STEAM_CONSUMPTION = 1;

    public SteamHelmetItem(Properties properties) {
        super(Type.HELMET, MAX_STEAM, STEAM_CONSUMPTION, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        
        if (!level.f_46443_ && entity instanceof Player player) {
            // The 300-tick effect is re-applied on every call while the helmet is worn with steam,
            // so it never runs out.
            if (player.m_6844_(m_40402_()) == stack && hasSteam(stack)) {
                player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19611_,
                    300,
                    0,
                    false,
                    false,
                    true
                ));
            } else {
                // With no steam, or when not worn, the effect is removed only when its duration is
                // 300 or less, the most this helmet grants. A longer instance from another source
                // is kept.
                if (player.m_21023_(MobEffects.f_19611_)) {
                    MobEffectInstance effect = player.m_21124_(MobEffects.f_19611_);
                    if (effect != null && effect.m_19557_() <= 300) {
                        player.m_21195_(MobEffects.f_19611_);
                    }
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.helmet.night_vision")
                .m_130940_(ChatFormatting.YELLOW));
        }
    }
}
