/*
 * A sword that stores steam in the stack through SteamStorage and implements ISteamPowered itself,
 * so it carries its own storage accessors, tooltip and bar logic rather than taking them from the
 * steam tool base. Each hit charges 5 mB and, when that charge fails, costs one point of
 * durability instead. The item bar shows the steam fill while the stack has steam and the
 * remaining durability otherwise.
 */
package ua.quamerex.GTSE.common.item.tool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.api.capability.SteamStorage;
import ua.quamerex.GTSE.common.item.GTSEItemTiers;

/**
 * <p><b>Steam Sword:</b></p>
 * <ul>
 *   <li>Attack damage: 3</li>
 *   <li>Attack speed: -2.4 (same as vanilla sword)</li>
 *   <li>Steam: 16,000 mB</li>
 *   <li>Steam consumption: 5 mB per hit</li>
 * </ul>
 */
public class SteamSwordItem extends SwordItem implements ISteamPowered {

    /**
     * Passed to SteamStorage.getMaxSteam together with the stack.
     */
    private static final int MAX_STEAM = 16000;
    /**
     * The shared steam tool charges half its rate on a hit; the sword charges this full amount on
     * each hit.
     */
    private static final int STEAM_CONSUMPTION = 5;

    public SteamSwordItem(Item.Properties properties) {
        // SwordItem adds 3 damage and -2.4 speed to the tier's values.
        super(
            GTSEItemTiers.STEAM_ALLOY,
            3,
            -2.4F, // Same as vanilla sword
            properties
        );
    }

    @Override
    public int getSteam(ItemStack stack) {
        return SteamStorage.getSteam(stack);
    }

    @Override
    public int getMaxSteam(ItemStack stack) {
        return SteamStorage.getMaxSteam(stack, MAX_STEAM);
    }

    @Override
    public void setSteam(ItemStack stack, int steam) {
        // Values above the maximum are cut to it; for example, 20000 is stored as 16000 when the
        // maximum is 16000.
        SteamStorage.setSteam(stack, Math.min(steam, getMaxSteam(stack)));
    }

    @Override
    public int getSteamConsumption() {
        return STEAM_CONSUMPTION;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Consume steam on hit
        if (!useSteam(stack, STEAM_CONSUMPTION, false)) {
            // If no steam, damage the item
            stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }

        // Returns true whether steam or durability paid for the hit.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // Both values feed a line such as ": 800 / 16000 mB".
        int currentSteam = getSteam(stack);
        int maxSteam = getMaxSteam(stack);

        tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam")
            .m_130946_(": " + currentSteam + " / " + maxSteam + " mB")
            .m_130940_(ChatFormatting.AQUA));

        // The status line is green for any positive amount and red otherwise.
        if (currentSteam > 0) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam_powered")
                .m_130940_(ChatFormatting.GREEN));
        } else {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.no_steam")
                .m_130940_(ChatFormatting.RED));
        }
    }

    @Override
    public boolean m_142522_(ItemStack stack) {
        // Show steam bar instead of durability
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        if (hasSteam(stack)) {
            return Math.round(13.0F * SteamStorage.getSteamPercentage(stack, getMaxSteam(stack)));
        }
        // Without steam the 13-pixel bar shows the durability left; damage 100 of 400 gives
        // round(13 × 0.75) = round(9.75) = 10.
        return Math.round(13.0F * (1.0F - (float) stack.m_41773_() / stack.m_41776_()));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        if (hasSteam(stack)) {
            // Cyan color for steam bar
            return 0xBFFF;
        }
        // Without steam, the parent's durability colour is used.
        return super.m_142159_(stack);
    }
}
