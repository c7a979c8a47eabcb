/*
 * Tests the worn effects and steam bookkeeping of the four steam armour pieces on the server: the
 * periodic drain, the helmet's, leggings' and boots' effects, fall damage paid in steam, and
 * tooltips with bar values. Every test but the tooltip one takes a new player at its own spot and
 * ticks the shared server. wear and steam are package-visible and reused by JetpackTest.
 */
package ua.quamerex.GTSE.common.item.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.common.GTSEItems;

class SteamArmorTest {

    /**
     * The charge is set before the stack goes into the slot its m_40402_ names, so the piece is
     * worn charged from the first tick.
     */
    static ItemStack wear(ServerPlayer player, Supplier<Item> item, int steam) {
        ItemStack stack = new ItemStack(item.get());
        ((SteamArmorItem) stack.m_41720_()).setSteam(stack, steam);
        player.setItemSlot(((SteamArmorItem) stack.m_41720_()).m_40402_(), stack);
        return stack;
    }

    static int steam(ItemStack stack) {
        // Reads through the armour item's getSteam rather than the tag.
        return ((SteamArmorItem) stack.m_41720_()).getSteam(stack);
    }

    @Test
    void wornPiecesLoseTheirConsumptionEveryHundredTicks() {
        ServerPlayer player = TestGame.player();
        ItemStack helmet = wear(player, GTSEItems.STEAM_HELMET, 100);
        ItemStack chest = wear(player, GTSEItems.STEAM_CHESTPLATE, 100);
        ItemStack legs = wear(player, GTSEItems.STEAM_LEGGINGS, 100);
        ItemStack boots = wear(player, GTSEItems.STEAM_BOOTS, 100);
        // Nothing is taken in the first 99 ticks; the hundredth tick takes each piece's cost at
        // once.
        TestGame.tick(99);
        assertEquals(List.of(100, 100, 100, 100), List.of(steam(helmet), steam(chest), steam(legs), steam(boots)));
        TestGame.tick(1);
        // Helmet and leggings cost 1 mB per hundred ticks, chestplate and boots 2.
        assertEquals(List.of(99, 98, 99, 98), List.of(steam(helmet), steam(chest), steam(legs), steam(boots)));
    }

    @Test
    void drainTakesOnlyTheStackInItsOwnSlot() {
        ServerPlayer player = TestGame.player();
        ItemStack worn = wear(player, GTSEItems.STEAM_HELMET, 10);
        // Copies of the helmet, one in the chest slot and one in the inventory, keep their 10 mB,
        // while the one in the head slot drops to 9.
        ItemStack misplaced = worn.m_41777_(), carried = worn.m_41777_();
        player.setItemSlot(EquipmentSlot.CHEST, misplaced);
        player.inventory.add(carried);
        TestGame.tick(100);
        assertEquals(List.of(9, 10, 10), List.of(steam(worn), steam(misplaced), steam(carried)));
    }

    @Test
    void helmetGivesNightVisionWhileWornWithSteamAndTakesItOff() {
        ServerPlayer player = TestGame.player();
        ItemStack helmet = wear(player, GTSEItems.STEAM_HELMET, 100);
        TestGame.tick(50);
        // A duration near 300 after 50 ticks shows the effect is renewed every tick; the delta of
        // 1 allows for tick order.
        assertEquals(300, player.m_21124_(MobEffects.f_19611_).m_19557_(), 1, "refreshed each tick");
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.f_41583_);
        player.inventory.add(helmet);
        TestGame.tick(1);
        // One tick after the helmet leaves the head slot the effect is gone, though the helmet is
        // still carried.
        assertFalse(player.m_21023_(MobEffects.f_19611_));
    }

    @Test
    void nightVisionEndsWithTheSteamUnlessALongerOneCameFromElsewhere() {
        ServerPlayer player = TestGame.player();
        ItemStack helmet = wear(player, GTSEItems.STEAM_HELMET, 1);
        // With 1 mB the effect lasts until the drain on tick 100 empties the helmet, then ends.
        TestGame.tick(99);
        assertTrue(player.m_21023_(MobEffects.f_19611_));
        TestGame.tick(1);
        assertEquals(0, steam(helmet));
        assertFalse(player.m_21023_(MobEffects.f_19611_));

        ((SteamArmorItem) helmet.m_41720_()).setSteam(helmet, 1);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1000));
        TestGame.tick(100);
        assertEquals(0, steam(helmet));
        // A 1000-tick effect from elsewhere outlives the helmet emptying and shows 900 left after
        // the 100 ticks.
        assertEquals(900, player.m_21124_(MobEffects.f_19611_).m_19557_());
    }

    @Test
    void leggingsGiveSpeedAndClearSlowness() {
        ServerPlayer player = TestGame.player();
        // Slowness is given first so that its removal can be seen.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600));
        wear(player, GTSEItems.STEAM_LEGGINGS, 100);
        TestGame.tick(1);
        assertTrue(player.m_21023_(MobEffects.f_19596_));
        assertFalse(player.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void bootsStepOneBlockWhileWornWithSteam() {
        ServerPlayer player = TestGame.player();
        ItemStack boots = wear(player, GTSEItems.STEAM_BOOTS, 100);
        TestGame.tick(1);
        // 1.0 while worn with steam; 0.6 after the boots are taken off.
        assertEquals(1.0F, player.m_274421_());
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.f_41583_);
        player.inventory.add(boots);
        TestGame.tick(1);
        assertEquals(0.6F, player.m_274421_());
    }

    /** A new player in boots with this steam falls 10 blocks onto stone; gives its health and the steam left. */
    static List<Number> fallTenBlocks(int bootSteam) {
        ServerPlayer player = TestGame.player();
        ItemStack boots = wear(player, GTSEItems.STEAM_BOOTS, bootSteam);
        // Standing at y 64 on the stone at y 63, moving to y 74 makes a ten-block fall.
        player.setPos(player.m_20185_(), 74, player.m_20189_());
        for (int i = 0; i < 100 && !player.m_20096_(); i++) TestGame.tick(1);
        assertTrue(player.m_20096_());
        return List.of(player.getHealth(), steam(boots));
    }

    @Test
    void tenBlockFallIsPaidInSteamWhenTheBootsHoldIt() {
        // Unprotected, the fall costs 7 health (20 to 13); at 20 mB a point that is 140, so 1000
        // becomes 860 and no health is lost.
        assertEquals(List.of(20.0F, 860), fallTenBlocks(1000), "7 points, 20 mB each");
        assertEquals(List.of(13.0F, 0), fallTenBlocks(0));
    }

    @Test
    void tooLittleSteamLetsTheWholeFallThrough() {
        assertEquals(List.of(13.0F, 139), fallTenBlocks(139));
        // 139 mB is one short of 140, so nothing is taken and the full 7 damage lands; 140 covers
        // it exactly and leaves 0.
        assertEquals(List.of(20.0F, 0), fallTenBlocks(140));
    }

    @Test
    void everyPieceShowsItsSteamLinesAndBar() {
        TestGame.server();
        // Each piece with its maximum charge and the lang keys of its own lines, which follow the
        // two common ones.
        record Piece(Supplier<Item> item, int max, String... lines) {
        }
        for (Piece piece : List.of(new Piece(GTSEItems.STEAM_HELMET, 8000, "helmet.night_vision"),
                new Piece(GTSEItems.STEAM_CHESTPLATE, 64000, "chestplate.storage", "chestplate.jetpack", "chestplate.glide"),
                new Piece(GTSEItems.STEAM_LEGGINGS, 16000, "leggings.speed", "leggings.slowness_immunity"),
                new Piece(GTSEItems.STEAM_BOOTS, 8000, "boots.no_fall_damage", "boots.step_assist"))) {
            SteamArmorItem item = (SteamArmorItem) piece.item().get();
            int max = piece.max();
            ItemStack stack = new ItemStack(item);
            item.setSteam(stack, max / 2);
            // At half charge the steam line shows max / 2 against max, then the active line, then
            // the piece's lines.
            List<String> expected = new ArrayList<>(List.of(TestGame.tooltipText("steam") + ": " + max / 2 + " / " + max + " mB", TestGame.tooltipText("armor.active")));
            List.of(piece.lines()).forEach(line -> expected.add(TestGame.tooltipText(line)));
            assertEquals(expected, TestGame.tooltip(stack));
            // At half charge m_142522_, m_142158_ and m_142159_ give true, 7 and 0x00BFFF.
            assertEquals(List.of(true, 7, 0x00BFFF), List.of(item.m_142522_(stack), item.m_142158_(stack), item.m_142159_(stack)));

            ItemStack empty = new ItemStack(item);
            // An empty piece shows only the steam line and the inactive line, without its feature
            // lines.
            assertEquals(List.of(TestGame.tooltipText("steam") + ": 0 / " + max + " mB", TestGame.tooltipText("armor.inactive")), TestGame.tooltip(empty));
            // Empty, m_142522_ is still true, m_142158_ gives 13, and m_142159_ differs from
            // 0x00BFFF.
            assertEquals(List.of(true, 13), List.of(item.m_142522_(empty), item.m_142158_(empty)));
            assertNotEquals(0x00BFFF, item.m_142159_(empty));
        }
    }
}
