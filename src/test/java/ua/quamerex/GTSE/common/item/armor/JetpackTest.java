/*
 * Drives the jetpack end to end through input: clicking the toggle key binding, holding space
 * through InputConstants.HELD_KEYS, and stepping a client tick then a server tick. The tests read
 * the chestplate's tag flags and cooldown, its steam, and the player's height and motion, covering
 * flight, the short landing cooldown, the long cooldown after a ten-block climb, refusal without
 * steam and gliding. HELD_KEYS is static and shared, so letGo releases space after every test.
 */
package ua.quamerex.GTSE.common.item.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ua.quamerex.GTSE.common.item.armor.SteamArmorTest.steam;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.client.KeyBindings;
import ua.quamerex.GTSE.common.GTSEItems;

class JetpackTest {
    /**
     * Set by suitUp; each test gets its own player 1000 blocks from the previous one.
     */
    private ServerPlayer player;
    private ItemStack chest;

    /** A new player, the client's, in a chestplate with this steam; gives its tag. */
    private CompoundTag suitUp(int steam) {
        player = TestGame.player();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = TestGame.level();
        chest = SteamArmorTest.wear(player, GTSEItems.STEAM_CHESTPLATE, steam);
        return chest.m_41784_();
    }

    private static void space(boolean held) {
        if (held) InputConstants.HELD_KEYS.add(GLFW.GLFW_KEY_SPACE);
        else InputConstants.HELD_KEYS.remove(GLFW.GLFW_KEY_SPACE);
    }

    /** Client tick, then server tick; gives the game time the server tick ran at. */
    private static long step() {
        // Read before ticking, so the returned time is the one the server tick ran at.
        long time = TestGame.level().m_46467_();
        Minecraft.m_91087_().tick();
        TestGame.server().tick();
        return time;
    }

    /** Steps until the player stands; gives the landing tick's game time. */
    private long land() {
        long time = 0;
        // Capped at 200 steps so a player that never lands fails the assert below instead of
        // looping forever.
        for (int i = 0; i < 200 && !player.m_20096_(); i++) time = step();
        assertTrue(player.m_20096_(), "landed");
        return time;
    }

    private static void pressV() {
        KeyBindings.TOGGLE_JETPACK.click();
        // The step carries the click through one client and one server tick before any tag is
        // read.
        step();
    }

    @AfterEach
    void letGo() {
        space(false);
        // One more step lets the game see the release before the next test starts.
        step();
    }

    @Test
    void pressVHoldSpaceAndLetGoFliesThenLandsIntoTheShortCooldown() {
        CompoundTag tag = suitUp(64000);
        pressV();
        assertTrue(tag.m_128471_("JetpackMode"));

        space(true);
        for (int i = 0; i < 5; i++) step();
        // Five held steps at 50 mB each cost 250.
        assertEquals(64000 - 5 * 50, steam(chest));
        assertEquals(0.4, player.m_20184_().f_82480_, 1e-9);
        // Upward speed is 0.4 per tick, and the test expects four such moves above the start at
        // 64, which is 65.6.
        assertEquals(64 + 4 * 0.4, player.m_20186_(), 1e-9);
        assertTrue(tag.m_128471_("JetpackActive"));

        space(false);
        long landing = land();
        assertFalse(tag.m_128471_("JumpPressed"));
        assertFalse(tag.m_128471_("JetpackActive"));
        // No steam is used while falling after the release.
        assertEquals(64000 - 5 * 50, steam(chest));
        // Landing starts the short cooldown, 200 ticks from the landing tick.
        assertEquals(landing + 200, tag.m_128454_("JetpackCooldown"));
    }

    @Test
    void cooldownsHoldThrustAndTenBlocksOfClimbStartTheLongOne() {
        CompoundTag tag = suitUp(64000);
        pressV();
        space(true);
        step();
        step();
        space(false);
        land();
        long shortEnd = tag.m_128454_("JetpackCooldown");

        space(true);
        // Space stays held through the whole short cooldown, and the height must stay 64 on every
        // step.
        while (TestGame.level().m_46467_() < shortEnd) {
            step();
            assertEquals(64, player.m_20186_(), "no thrust in the short cooldown");
        }
        double top = 64;
        long capped = 0;
        // Up to 60 steps, stopping at the first one after which the stored cooldown has moved past
        // the short one's end; capped keeps that step's game time.
        for (int i = 0; i < 60 && capped == 0; i++) {
            long time = step();
            top = Math.max(top, player.m_20186_());
            if (tag.m_128454_("JetpackCooldown") > shortEnd) capped = time;
        }
        // The long cooldown runs 1200 ticks from that step, which came after a climb of at least
        // 10 but under 11 blocks.
        assertEquals(capped + 1200, tag.m_128454_("JetpackCooldown"));
        assertTrue(top - 64 >= 10 && top - 64 < 11, "climbed " + (top - 64));

        land();
        assertEquals(capped + 1200, tag.m_128454_("JetpackCooldown"), "landing keeps it");
        step();
        // With the long cooldown running, held space gives no lift.
        assertEquals(64, player.m_20186_());
    }

    @Test
    void toggleIsRefusedWithoutSteam() {
        CompoundTag tag = suitUp(0);
        pressV();
        assertFalse(tag.m_128471_("JetpackMode"));

        ((SteamArmorItem) chest.m_41720_()).setSteam(chest, 100);
        pressV();
        ((SteamArmorItem) chest.m_41720_()).setSteam(chest, 0);
        // Pressed with 0 steam, the toggle changes nothing: mode stayed off at the start, and once
        // turned on with 100 mB it stays on here.
        pressV();
        assertTrue(tag.m_128471_("JetpackMode"), "without steam the mode stays as it is");
        space(true);
        step();
        // With mode on but no steam, holding space neither sets JetpackActive nor lifts the
        // player.
        assertFalse(tag.m_128471_("JetpackActive"));
        assertEquals(64, player.m_20186_());
    }

    @Test
    void crouchingWhileFallingGlidesTowardTheLook() {
        CompoundTag tag = suitUp(1000);
        // Starting at y 100 keeps the player falling through all 20 crouched ticks.
        player.setPos(player.m_20185_(), 100, player.m_20189_());
        player.setShiftKeyDown(true);
        for (int i = 0; i < 20; i++) step();
        assertFalse(tag.m_128471_("JetpackMode"));
        Vec3 motion = player.m_20184_();
        // The glide holds the fall at 0.15 per tick and moves 0.5 along z with nothing along x,
        // with jetpack mode never turned on.
        assertEquals(-0.15, motion.f_82480_, 1e-9);
        assertEquals(0, motion.f_82479_, 1e-9);
        assertEquals(0.5, motion.f_82481_, 1e-9);
        // 20 ticks of gliding cost 20 mB, written as four charges of 5.
        assertEquals(1000 - 4 * 5, steam(chest));
    }
}
