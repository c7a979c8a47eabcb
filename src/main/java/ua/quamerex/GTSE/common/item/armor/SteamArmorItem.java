package ua.quamerex.GTSE.common.item.armor;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.api.capability.SteamStorage;
import ua.quamerex.GTSE.common.item.GTSEArmorMaterials;

/**
 * Base for the steam armour pieces. Steam is stored on the stack through SteamStorage, and each
 * piece sets its own cap and drain per cycle.
 */
public class SteamArmorItem extends ArmorItem implements ISteamPowered {
    
    protected final int maxSteam;
    protected final int steamConsumption;

    public SteamArmorItem(Type type, int maxSteam, int steamConsumption, Properties properties) {
        super(GTSEArmorMaterials.STEAM_ALLOY, type, properties);
        this.maxSteam = maxSteam;
        this.steamConsumption = steamConsumption;
    }

    @Override
    public int getSteam(ItemStack stack) {
        return SteamStorage.getSteam(stack);
    }

    @Override
    public int getMaxSteam(ItemStack stack) {
        return SteamStorage.getMaxSteam(stack, maxSteam);
    }

    @Override
    public void setSteam(ItemStack stack, int amount) {
        // Only the upper bound is applied here: a request above getMaxSteam is cut down to it.
        SteamStorage.setSteam(stack, Math.min(amount, getMaxSteam(stack)));
    }

    @Override
    public int getSteamConsumption() {
        return steamConsumption;
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.m_6883_(stack, level, entity, slotId, isSelected);
        
        // Worn armor drains steam every 100 ticks
        if (!level.f_46443_ && entity instanceof Player player) {
            // Drains once when tickCount is a multiple of 100. Example: boots with 8000 steam at 2
            // per cycle last 4000 cycles, or 400,000 ticks.
            if (player.f_19797_ % 100 == 0 && hasSteam(stack)) {
                EquipmentSlot slot = m_40402_();
                // This is a reference comparison, so only the exact stack in the slot from
                // getEquipmentSlot is drained, not an equal stack carried elsewhere.
                if (slot != null && player.m_6844_(slot) == stack) {
                    useSteam(stack, steamConsumption, false);
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        int current = getSteam(stack);
        int max = getMaxSteam(stack);

        tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam")
            .m_130946_(": " + current + " / " + max + " mB")
            .m_130940_(ChatFormatting.AQUA));
        
        // Any steam above zero counts as active, however little is left.
        if (current > 0) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.armor.active")
                .m_130940_(ChatFormatting.GREEN));
        } else {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.armor.inactive")
                .m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // Always true, so the bar shows even with no steam.
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        if (hasSteam(stack)) {
            // With steam, the 13-step bar follows the steam level instead of the damage value.
            return Math.round(13.0F * SteamStorage.getSteamPercentage(stack, getMaxSteam(stack)));
        }
        // Without steam it falls back to damage / max damage. Example: 25 of 100 gives round(13 *
        // 0.75) = round(9.75) = 10.
        return Math.round(13.0F * (1.0F - (float) stack.m_41773_() / stack.m_41776_()));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        if (hasSteam(stack)) {
            // This fixed value is returned only while steam remains; otherwise the inherited
            // result is used.
            return 0x00BFFF;
        }
        return super.m_142159_(stack);
    }
}
