/*
 * Steam chestplate: a SteamArmorItem for the chest slot with the largest store of the four armor
 * pieces and the base 100-tick drain. It adds three tooltip lines, shown only while steam remains,
 * and overrides nothing else.
 */
package ua.quamerex.GTSE.common.item.armor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SteamChestplateItem extends SteamArmorItem {
    
    /**
     * At 2 per 100-tick cycle, a full 64000 store lasts 32000 cycles, or 3,200,000 ticks.
     */
    private static final int MAX_STEAM = 64000;
    private static final int STEAM_CONSUMPTION = 2;

    public SteamChestplateItem(Properties properties) {
        super(Type.CHESTPLATE, MAX_STEAM, STEAM_CONSUMPTION, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        if (hasSteam(stack)) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.chestplate.storage")
                .m_130940_(ChatFormatting.GOLD));
                
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.chestplate.jetpack")
                .m_130940_(ChatFormatting.YELLOW));

            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.chestplate.glide")
                .m_130940_(ChatFormatting.GRAY));
        }
    }
}
