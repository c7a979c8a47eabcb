/*
 * Draws a top-right HUD panel whenever a SteamChestplateItem is worn. It reads the chestplate's
 * "JetpackMode" flag and its steam through the chestplate's own getSteam and getMaxSteam. It then
 * draws a translucent backdrop, a translated on or off line in green or red, a translated steam
 * line filled with the current and maximum amounts, and a 140-pixel fill bar. Without a player or
 * such a chestplate it draws nothing.
 */
package ua.quamerex.GTSE.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

import ua.quamerex.GTSE.common.item.armor.SteamChestplateItem;

public class JetpackHudOverlay implements IGuiOverlay {

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;

        if (player == null) {
            return;
        }

        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        if (!(chestplate.m_41720_() instanceof SteamChestplateItem steamChestplate)) {
            return;
        }

        CompoundTag tag = chestplate.m_41784_();
        boolean jetpackMode = tag.m_128471_("JetpackMode");

        int steamAmount = steamChestplate.getSteam(chestplate);
        int maxSteam = steamChestplate.getMaxSteam(chestplate);

        // The panel sits 150 pixels from the right edge and 10 from the top; the backdrop spans
        // x-5 to x+145 and y-5 to y+35, padding the two text lines and the bar by 5 pixels.
        int x = screenWidth - 150;
        int y = 10;

        // Blending is on for the half-transparent 0x80 backdrop and turned back off once the panel
        // is drawn.
        RenderSystem.enableBlend();

        graphics.m_280509_(x - 5, y - 5, x + 145, y + 35, 0x80000000);

        Component modeText = Component.m_237115_(jetpackMode ? "hud.gregtech_steam_expansion.jetpack.enabled" : "hud.gregtech_steam_expansion.jetpack.disabled");
        int color = jetpackMode ? 0x00FF00 : 0xFF0000;
        graphics.m_280430_(mc.f_91062_, modeText, x, y, color);

        Component steamText = Component.m_237110_("hud.gregtech_steam_expansion.steam", steamAmount, maxSteam);
        graphics.m_280430_(mc.f_91062_, steamText, x, y + 12, 0x00BFFF);

        int barWidth = 140;
        int barHeight = 8;
        // Fill is the steam fraction of 140 pixels; for example 300 of 1000 gives 42, and a zero
        // capacity gives 0 rather than dividing by zero.
        int filledWidth = maxSteam > 0 ? (int)((float)steamAmount / maxSteam * barWidth) : 0;

        // The gray track is drawn first so the blue fill drawn next covers it from the left.
        graphics.m_280509_(x, y + 24, x + barWidth, y + 24 + barHeight, 0xFF333333);
        graphics.m_280509_(x, y + 24, x + filledWidth, y + 24 + barHeight, 0xFF00BFFF);

        RenderSystem.disableBlend();
    }
}
