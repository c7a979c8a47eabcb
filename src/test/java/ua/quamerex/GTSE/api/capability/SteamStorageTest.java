/*
 * Tests the steam bookkeeping on item stacks, first through the ISteamPowered methods of real tool
 * items, then through SteamStorage's static helpers on a plain stick, a case that never starts the
 * game.
 */
package ua.quamerex.GTSE.api.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.common.GTSEItems;

class SteamStorageTest {

    @Test
    void drillSteamIsSetUsedAndCappedThroughTheStack() {
        TestGame.server();
        ItemStack drill = new ItemStack(GTSEItems.STEAM_DRILL.get());
        ISteamPowered steam = (ISteamPowered) drill.m_41720_();

        assertEquals(0, steam.getSteam(drill));
        assertEquals(32000, steam.getMaxSteam(drill));

        // 40000 is above the drill's 32000 limit, so the stored amount is held at 32000.
        steam.setSteam(drill, 40000);
        assertEquals(32000, steam.getSteam(drill), "setSteam caps at the max");

        assertTrue(steam.useSteam(drill, 50, true));
        assertEquals(32000, steam.getSteam(drill), "a simulated use leaves the stack alone");
        assertTrue(steam.useSteam(drill, 50, false));
        assertEquals(31950, steam.getSteam(drill));

        // After using 50 the drill holds 31950, so only 50 of the 300 fit, and the return value is
        // the amount actually added.
        assertEquals(50, steam.addSteam(drill, 300), "addSteam adds only the free space");
        // The raw tag shows the amount is kept under the "Steam" key of the stack's tag.
        assertEquals(32000, drill.m_41783_().m_128451_("Steam"));
    }

    @Test
    void useSteamIsAllOrNothing() {
        TestGame.server();
        ItemStack pickaxe = new ItemStack(GTSEItems.STEAM_PICKAXE.get());
        ISteamPowered steam = (ISteamPowered) pickaxe.m_41720_();
        steam.setSteam(pickaxe, 5);
        assertFalse(steam.useSteam(pickaxe, 10, false));
        assertEquals(5, steam.getSteam(pickaxe));
    }

    @Test
    void storedMaxWinsOverTheDefaultAndInitializeKeepsTheCharge() {
        ItemStack stack = new ItemStack(net.minecraft.world.item.Items.STICK);
        SteamStorage.initializeSteam(stack, 1000, true);
        assertEquals(1000, SteamStorage.getSteam(stack));
        SteamStorage.setSteam(stack, 400);
        // A second initialize with a larger default leaves both values alone: the charge stays 400
        // and getMaxSteam returns the stored 1000, not the 2000 passed in.
        SteamStorage.initializeSteam(stack, 2000, true);
        assertEquals(400, SteamStorage.getSteam(stack));
        assertEquals(1000, SteamStorage.getMaxSteam(stack, 2000));
        // A negative amount leaves the stack counted as empty, and its percentage is 0.0 even with
        // 0 passed as the default max.
        SteamStorage.setSteam(stack, -5);
        assertTrue(SteamStorage.isEmpty(stack));
        assertEquals(0.0f, SteamStorage.getSteamPercentage(stack, 0));
    }
}
