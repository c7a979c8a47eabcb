/*
 * Draws a bottom-right HUD panel for SteamArmorItem pieces. render checks all four armor slots,
 * draws nothing unless at least one holds a SteamArmorItem, then draws a bordered backdrop and one
 * 11-pixel row per worn piece in helmet, chest, legs, boots order through renderArmorSlot. Slots
 * without such a piece get no row, so later rows move up. Only the chestplate row receives the
 * "JetpackMode" flag and a countdown taken from "JetpackCooldown", which replaces its steam bar
 * with a gold timer while above zero.
 */
package ua.quamerex.GTSE.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

import ua.quamerex.GTSE.common.item.armor.SteamArmorItem;

public class SteamArmorHudOverlay implements IGuiOverlay {

    /**
     * Colors are ARGB; every one is fully opaque except the background, whose 0xC0 alpha leaves it
     * about three quarters opaque.
     */
    private static final int COLOR_COPPER = 0xFFB87333;
    private static final int COLOR_BRONZE = 0xFFCD7F32;
    private static final int COLOR_DARK_BROWN = 0xFF3D2817;
    private static final int COLOR_STEAM = 0xFF00BFFF;
    private static final int COLOR_BACKGROUND = 0xC0000000;
    private static final int COLOR_JETPACK_ON = 0xFF00FF00;
    private static final int COLOR_COOLDOWN = 0xFFFFD700;

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        if (player == null) {
            return;
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        boolean hasAnyArmor =
                helmet.m_41720_() instanceof SteamArmorItem ||
                        chestplate.m_41720_() instanceof SteamArmorItem ||
                        leggings.m_41720_() instanceof SteamArmorItem ||
                        boots.m_41720_() instanceof SteamArmorItem;

        if (!hasAnyArmor) {
            return;
        }


        // The panel is anchored 110 pixels from the right edge and 85 from the bottom; rows start
        // at bottomY+2, and four 11-pixel rows (44 pixels) fit inside the backdrop, which reaches
        // bottomY+50.
        int rightX = screenWidth - 110;
        int bottomY = screenHeight - 85;
        int yOffset = bottomY + 2;


        RenderSystem.enableBlend();


        // The dark brown rectangle is drawn first and the translucent black one pixel inside it,
        // which leaves a one-pixel brown border.
        graphics.m_280509_(rightX - 2, bottomY - 2, rightX + 107, bottomY + 50, COLOR_DARK_BROWN);
        graphics.m_280509_(rightX - 1, bottomY - 1, rightX + 106, bottomY + 49, COLOR_BACKGROUND);


        if (helmet.m_41720_() instanceof SteamArmorItem helmetArmor) {
            renderArmorSlot(graphics, rightX, yOffset, "H", helmetArmor, helmet, false, 0);
            yOffset += 11;
        }

        if (chestplate.m_41720_() instanceof SteamArmorItem chestArmor) {
            CompoundTag tag = chestplate.m_41784_();
            boolean jetpackMode = tag.m_128471_("JetpackMode");
            long cooldownEnd = tag.m_128454_("JetpackCooldown");
            long currentTime = mc.f_91073_.m_46467_();
            // The stored end time is compared with m_46467_ of the client level and the remaining
            // ticks are divided by 20 and truncated; for example an end of 1200 at 1150 gives 50
            // ticks and shows 2 seconds. With fewer than 20 ticks left this yields 0, so the row
            // already shows the steam bar.
            int cooldownSeconds = cooldownEnd > currentTime ? (int)((cooldownEnd - currentTime) / 20) : 0;

            renderArmorSlot(graphics, rightX, yOffset, "C", chestArmor, chestplate, jetpackMode, cooldownSeconds);
            yOffset += 11;
        }

        if (leggings.m_41720_() instanceof SteamArmorItem legsArmor) {
            renderArmorSlot(graphics, rightX, yOffset, "L", legsArmor, leggings, false, 0);
            yOffset += 11;
        }

        if (boots.m_41720_() instanceof SteamArmorItem bootsArmor) {
            renderArmorSlot(graphics, rightX, yOffset, "B", bootsArmor, boots, false, 0);
        }

        RenderSystem.disableBlend();
    }

    private void renderArmorSlot(GuiGraphics graphics, int x, int y, String label, SteamArmorItem armor, ItemStack stack, boolean jetpackActive, int cooldownSeconds) {
        Minecraft mc = Minecraft.m_91087_();

        int steam = armor.getSteam(stack);
        int maxSteam = armor.getMaxSteam(stack);
        // A zero capacity gives a fraction of 0 instead of dividing by zero.
        float percentage = maxSteam > 0 ? (float)steam / maxSteam : 0;


        graphics.m_280056_(mc.f_91062_, label, x + 2, y + 1, COLOR_COPPER, false);


        int barX = x + 12;
        int barY = y + 2;
        int barWidth = 70;
        int barHeight = 6;


        graphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, COLOR_DARK_BROWN);


        // The timer view is used only while jetpack mode is on and the countdown is positive; the
        // inner bar is filled gold and the seconds are written on it in black.
        if (jetpackActive && cooldownSeconds > 0) {
            graphics.m_280509_(barX + 1, barY + 1, barX + barWidth - 1, barY + barHeight - 1, COLOR_COOLDOWN);


            // The 0.7 scale is pushed and popped around the text alone, so the bar and frame keep
            // full size.
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_85841_(0.7f, 0.7f, 1.0f);
            String cdText = cooldownSeconds + "s";
            int textWidth = (int)(mc.f_91062_.m_92895_(cdText) * 0.7f);
            // Positions are divided by 0.7 because the pose is scaled down by 0.7; for example
            // barX 100 and a text width of 7 center at 100 + 63/2 = 131, which becomes 187 in
            // scaled space.
            int textX = (int)((barX + (barWidth - textWidth) / 2) / 0.7f);
            int textY = (int)((barY + 1) / 0.7f);
            graphics.m_280056_(mc.f_91062_, cdText, textX, textY, 0xFF000000, false);
            graphics.m_280168_().m_85849_();


        } else {

            // The fill is inset one pixel inside the track; for example 50 percent gives 35
            // pixels, and an empty tank skips the rectangle altogether.
            int filledWidth = (int)(barWidth * percentage);
            if (filledWidth > 0) {
                graphics.m_280509_(barX + 1, barY + 1, barX + filledWidth - 1, barY + barHeight - 1, COLOR_STEAM);
            }


            String percentText = (int)(percentage * 100) + "%";
            // The percent label sits just right of the bar and turns red at 30 percent or below,
            // since only fractions above 0.3 stay white.
            graphics.m_280056_(mc.f_91062_, percentText, barX + barWidth + 3, y + 1, percentage > 0.3f ? 0xFFFFFFFF : 0xFFFF0000, false);
        }


        // The frame is drawn after the fill, so it overlays the outer ring of pixels in every
        // state.
        drawHollowRect(graphics, barX, barY, barWidth, barHeight, COLOR_BRONZE);


        // A one-pixel green marker at the row's left edge, just before the label, shows only when
        // jetpack mode is on and no cooldown remains.
        if (jetpackActive && cooldownSeconds == 0) {
            graphics.m_280509_(x, y + 3, x + 1, y + 6, COLOR_JETPACK_ON);
        }
    }

    /**
     * Draws four one-pixel strips, top, bottom, left and right, all inside the given box, leaving
     * the middle untouched.
     */
    private void drawHollowRect(GuiGraphics graphics, int x, int y, int width, int height, int color) {

        graphics.m_280509_(x, y, x + width, y + 1, color);
        graphics.m_280509_(x, y + height - 1, x + width, y + height, color);
        graphics.m_280509_(x, y, x + 1, y + height, color);
        graphics.m_280509_(x + width - 1, y, x + width, y + height, color);
    }
}
