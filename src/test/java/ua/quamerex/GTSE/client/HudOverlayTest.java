/*
 * Tests the two steam HUD panels by rendering 400x300 frames and inspecting the recorded fills and
 * strings: the armour panel with a row per worn steam piece, and the jetpack panel with mode,
 * steam text and a bar. Each test takes a fresh player and points the client at it, then changes
 * equipment and chestplate tags between frames. Armour rows sit 11 px apart, their text from y 218
 * for the first piece.
 */
package ua.quamerex.GTSE.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Fill;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.common.GTSEItems;

// 400x300 frames: armour panel from x 290, y 215; jetpack panel from x 250, y 10.
class HudOverlayTest {
    /**
     * Colours as ARGB; STEAM and GOLD are checked as bar fills, RED and WHITE as percentage text
     * colours.
     */
    private static final int RED = 0xFFFF0000, WHITE = 0xFFFFFFFF, STEAM = 0xFF00BFFF, GOLD = 0xFFFFD700;

    /**
     * Replaced by newPlayer at the start of each test, so no test sees another's equipment.
     */
    private static ServerPlayer player;

    /**
     * Each call renders a new frame, so a frame taken before a change does not show it.
     */
    private static GuiGraphics frame() {
        return Minecraft.m_91087_().renderHud(400, 300);
    }

    /**
     * The charge is set before equipping, so the stack enters the slot already filled.
     */
    private static ItemStack wear(EquipmentSlot slot, Item item, int steam) {
        ItemStack stack = new ItemStack(item);
        ((ISteamPowered) item).setSteam(stack, steam);
        player.setItemSlot(slot, stack);
        return stack;
    }

    private static void newPlayer() {
        player = TestGame.player();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = TestGame.level();
    }

    /**
     * Strings are picked by column: x 292 holds piece letters, x 375 percentages, x 250 the
     * jetpack panel.
     */
    private static List<Text> at(GuiGraphics g, int x) {
        return g.strings.stream().filter(t -> t.x() == x).toList();
    }

    @Test
    void armourPanelDrawsARowPerPieceWithBarPercentageAndJetpackMarker() {
        newPlayer();
        // With no steam armour worn, nothing at all is drawn.
        assertTrue(frame().fills.isEmpty() && frame().strings.isEmpty(), "no steam armour");

        // 2400 of the helmet's 8000 is 30%; a full 64000 chestplate is 100%.
        wear(EquipmentSlot.HEAD, GTSEItems.STEAM_HELMET.get(), 2400);  // 30%
        wear(EquipmentSlot.CHEST, GTSEItems.STEAM_CHESTPLATE.get(), 64000).m_41784_().m_128379_("JetpackMode", true);
        wear(EquipmentSlot.LEGS, GTSEItems.STEAM_LEGGINGS.get(), 8000);  // 50%
        wear(EquipmentSlot.FEET, GTSEItems.STEAM_BOOTS.get(), 6000);  // 75%
        GuiGraphics g = frame();

        assertEquals(List.of("H", "C", "L", "B"), at(g, 292).stream().map(Text::text).toList());
        // At exactly 30% the text is RED; the 2401 check below shows anything above it is WHITE.
        assertEquals(List.of(new Text("30%", 375, 218, RED), new Text("100%", 375, 229, WHITE),
                new Text("50%", 375, 240, WHITE), new Text("75%", 375, 251, WHITE)), at(g, 375));
        assertTrue(g.fills.contains(new Fill(288, 213, 397, 265, 0xFF3D2817)), "frame");
        assertTrue(g.fills.contains(new Fill(303, 220, 322, 224, STEAM)), "helmet bar 21 of 70 px");
        assertTrue(g.fills.contains(new Fill(303, 231, 371, 235, STEAM)), "chestplate bar full");
        // The green marker on the chestplate row comes from JetpackMode being set on that stack.
        assertTrue(g.fills.contains(new Fill(290, 231, 291, 234, 0xFF00FF00)), "green jetpack marker");
        // No GOLD fill appears while no jetpack cooldown is set.
        assertFalse(g.fills.stream().anyMatch(f -> f.color() == GOLD));

        wear(EquipmentSlot.HEAD, GTSEItems.STEAM_HELMET.get(), 2401);
        assertEquals(WHITE, at(frame(), 375).get(0).color(), "above 30% is white");
    }

    @Test
    void armourPanelShowsGoldCooldownBarAndSecondsWhileTheJetpackCools() {
        newPlayer();
        ItemStack chest = wear(EquipmentSlot.CHEST, GTSEItems.STEAM_CHESTPLATE.get(), 64000);
        chest.m_41784_().m_128379_("JetpackMode", true);
        // The cooldown ends 119 ticks after the current game time; at 20 ticks a second that is
        // 5.95 s, shown as 5s.
        chest.m_41784_().m_128356_("JetpackCooldown", TestGame.level().m_46467_() + 119);
        GuiGraphics g = frame();

        // With only the chestplate worn its row is first, and during the cooldown that row's bar
        // is GOLD and full width instead of showing the steam level.
        assertTrue(g.fills.contains(new Fill(303, 220, 371, 224, GOLD)));
        assertTrue(g.strings.contains(new Text("5s", 475, 314, 0xFF000000)), g.strings.toString()); // at 0.7 scale
        assertTrue(at(g, 375).isEmpty(), "no percentage while cooling down");
        // Cooling down also hides the green mode marker and the STEAM bar on that row.
        assertFalse(g.fills.stream().anyMatch(f -> f.color() == 0xFF00FF00 || f.color() == STEAM && f.y1() == 220));
    }

    @Test
    void jetpackPanelShowsModeSteamAndBarWithReadableText() {
        newPlayer();
        ItemStack chest = wear(EquipmentSlot.CHEST, GTSEItems.STEAM_CHESTPLATE.get(), 16000);
        chest.m_41784_().m_128379_("JetpackMode", true);
        GuiGraphics g = frame();

        List<Text> panel = at(g, 250);
        String enabled = Component.m_237115_("hud.gregtech_steam_expansion.jetpack.enabled").getString();
        // The jetpack panel's text colours carry no alpha byte: 0x00FF00 for enabled, 0xFF0000 for
        // disabled.
        assertEquals(new Text(enabled, 250, 10, 0x00FF00), panel.get(0));
        assertEquals(22, panel.get(1).y());
        String steam = panel.get(1).text();
        // The steam line is the lang entry formatted with current and maximum steam.
        assertEquals(Component.m_237110_("hud.gregtech_steam_expansion.steam", 16000, 64000).getString(), steam);
        assertTrue(steam.contains("16000") && steam.contains("64000"), steam);
        assertTrue(g.fills.contains(new Fill(250, 34, 390, 42, 0xFF333333)));
        // 16000 of 64000 is 25%, so the bar fills 35 of the 140 px track from x 250 to 390.
        assertTrue(g.fills.contains(new Fill(250, 34, 285, 42, STEAM)), "35 of 140 px at 25%");

        chest.m_41784_().m_128379_("JetpackMode", false);
        Text disabled = at(frame(), 250).get(0);
        assertEquals(0xFF0000, disabled.color());
        assertEquals(Component.m_237115_("hud.gregtech_steam_expansion.jetpack.disabled").getString(), disabled.text());
        // No translation key may show up unresolved in any of the three lines.
        assertFalse((enabled + steam + disabled.text()).contains("hud."), "raw key shown");
    }
}
