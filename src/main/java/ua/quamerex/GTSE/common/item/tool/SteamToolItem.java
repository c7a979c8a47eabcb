package ua.quamerex.GTSE.common.item.tool;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.api.capability.SteamStorage;

/**
 * Base class for steam-powered tools.
 * <p>
 * Tools use stored steam instead of durability while steam is available.
 * </p>
 */
public abstract class SteamToolItem extends DiggerItem implements ISteamPowered {

    /**
     * Default capacity, passed to SteamStorage.getMaxSteam, which gives the per-stack maximum.
     */
    protected final int maxSteam;
    /**
     * Cost in mB per break. Hits use half of it.
     */
    protected final int steamConsumption;

    public SteamToolItem(Tier tier, float attackDamageModifier, float attackSpeedModifier,
                       TagKey<Block> blocks, int maxSteam, int steamConsumption, Item.Properties properties) {
        // The properties get the tier's uses before the superclass receives them.
        super(attackDamageModifier, attackSpeedModifier, tier, blocks,
            properties.m_41499_(tier.m_6609_()));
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
    public void setSteam(ItemStack stack, int steam) {
        SteamStorage.setSteam(stack, Math.min(steam, getMaxSteam(stack)));
    }

    @Override
    public int getSteamConsumption() {
        return steamConsumption;
    }

    /**
     * Runs on the server only, so steam and durability change once per break.
     */
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // On server side, handle steam consumption
        if (!level.f_46443_) {
            // Negative hardness is not zero, so it is still charged.
            float hardness = state.m_60800_(level, pos);

            // Instantly broken blocks (hardness 0) cost nothing
            if (hardness != 0) {
                // Try to use steam
                if (!useSteam(stack, steamConsumption, false)) {
                    // If not enough steam, fall back to durability damage
                    stack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
                }
            }
        }
        return true;
    }

    /**
     * Whether the player may break a block that the tool's ability takes beside the mined one: the
     * level lets them act there and no listener cancels the break event.
     */
    protected boolean mayBreakExtra(Level level, BlockPos pos, BlockState state, Player player) {
        return level.m_7966_(player, pos) && !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Consume half the steam cost on hit, otherwise take durability damage
        if (!useSteam(stack, steamConsumption / 2, false)) {
            // Two points, double the break penalty, when the hit charge fails.
            stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }

        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // Read once, so the amount and the powered or empty line agree.
        int currentSteam = getSteam(stack);
        int max = getMaxSteam(stack);

        tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam")
            .m_130946_(": " + currentSteam + " / " + max + " mB")
            .m_130940_(ChatFormatting.AQUA));

        if (currentSteam > 0) {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.steam_powered")
                .m_130940_(ChatFormatting.GREEN));
        } else {
            tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.no_steam")
                .m_130940_(ChatFormatting.RED));
        }

        tooltip.add(Component.m_237115_("tooltip.gregtech_steam_expansion.consumption")
            .m_130946_(": " + steamConsumption + " mB")
            .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Always true, so the bar is drawn even on a full, undamaged stack.
     */
    @Override
    public boolean m_142522_(ItemStack stack) {
        // Show steam bar instead of durability
        return true;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // Get steam percentage for bar display
        if (hasSteam(stack)) {
            // The bar width ranges from 0 to 13. While any steam remains, the bar shows steam, not
            // durability.
            return Math.round(13.0F * SteamStorage.getSteamPercentage(stack, getMaxSteam(stack)));
        }
        // Fallback to durability if no steam
        return Math.round(13.0F * (1.0F - (float) stack.m_41773_() / stack.m_41776_()));
    }

    @Override
    public int m_142159_(ItemStack stack) {
        // Cyan color for steam bar
        if (hasSteam(stack)) {
            return 0xBFFF; // Deep sky blue
        }
        // Once steam is gone, the colour returns to the superclass's durability colour, matching
        // the width fallback.
        return super.m_142159_(stack);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Delegates unchanged, so repair material follows the superclass and tier.
        return super.m_6832_(toRepair, repair);
    }
}
