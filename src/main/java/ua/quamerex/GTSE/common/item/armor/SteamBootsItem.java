/*
 * Steam boots: a SteamArmorItem for the boots slot that, on each inventory tick, raises the
 * wearer's step height to 1.0 while this stack is worn with steam and lowers it back to 0.6
 * otherwise. It also adds two tooltip lines on top of the steam readout and drain from
 * SteamArmorItem.
 */
package ua.quamerex.GTSE.common.item.armor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SteamBootsItem extends SteamArmorItem {
    
    /**
     * At 2 per 100-tick cycle, a full 8000 store lasts 4000 cycles.
     */
    private static final int MAX_STEAM = 8000;
    private static final int STEAM_CONSUMPTION = 2;

    public SteamBootsItem(Properties properties) {
        super(Type.BOOTS, MAX_STEAM, STEAM_CONSUMPTION, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        
        // Unlike the drain in SteamArmorItem, this block has no client-side guard, so step height
        // is set on both client and server on every tick.
        if (entity instanceof Player player) {
            // Worn with steam, maxUpStep is raised to 1.0 if it is below that. It is never lowered
            // while this branch holds.
            if (player.m_6844_(m_40402_()) == stack && hasSteam(stack)) {
                if (player.m_274421_() < 1.0F) {
                    player.m_274367_(1.0F);
                }
            } else {
                // Runs when this stack is not the one in the boots slot or has no steam. Height is
                // reset to 0.6 only when it is 1.0 or more, so a smaller value is left as it is.
                if (player.m_274421_() >= 1.0F) {
                    player.m_274367_(0.6F);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        // Both lines appear only while steam remains.
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.boots.no_fall_damage")
                .m_130940_(ChatFormatting.YELLOW));

            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.boots.step_assist")
                .m_130940_(ChatFormatting.GRAY));
        }
    }
}
