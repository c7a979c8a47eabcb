/*
 * Static helpers that keep a stack's steam level and capacity as two integer entries in its tag,
 * under the keys "Steam" and "MaxSteam". Readers fall back to 0, or to a caller-given default,
 * when the tag or key is absent, and initializeSteam writes both entries only once. The percentage
 * and full checks take the capacity as a parameter rather than reading the stored entry.
 */
package ua.quamerex.GTSE.api.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class SteamStorage {

    private static final String STEAM_TAG = "Steam";
    private static final String MAX_STEAM_TAG = "MaxSteam";

    public static int getSteam(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // The tag may be null on a stack that has never been written, so the null test comes
        // before the key lookup; either case reads as 0.
        if (tag != null && tag.m_128441_(STEAM_TAG)) {
            return tag.m_128451_(STEAM_TAG);
        }
        return 0;
    }

    public static int getMaxSteam(ItemStack stack, int defaultMax) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(MAX_STEAM_TAG)) {
            return tag.m_128451_(MAX_STEAM_TAG);
        }
        return defaultMax;
    }

    public static void setSteam(ItemStack stack, int amount) {
        CompoundTag tag = stack.m_41784_();
        // Negative amounts are clamped to 0, but nothing here caps the value at the stored
        // capacity.
        tag.m_128405_(STEAM_TAG, Math.max(0, amount));
    }

    public static void setMaxSteam(ItemStack stack, int maxSteam) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128405_(MAX_STEAM_TAG, maxSteam);
    }

    public static void initializeSteam(ItemStack stack, int maxSteam, boolean fillOnCreate) {
        // Runs only when no capacity entry exists yet, so calling it again on a partly used stack,
        // for example MaxSteam 500 with Steam 120, leaves the level at 120.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(MAX_STEAM_TAG)) {
            setMaxSteam(stack, maxSteam);
            if (fillOnCreate) {
                setSteam(stack, maxSteam);
            } else {
                setSteam(stack, 0);
            }
        }
    }

    public static float getSteamPercentage(ItemStack stack, int maxSteam) {
        int current = getSteam(stack);
        // Returns 0 instead of dividing by a zero or negative capacity; otherwise 250 of 1000
        // gives 0.25.
        if (maxSteam <= 0) return 0.0f;
        return (float) current / maxSteam;
    }

    public static boolean isFull(ItemStack stack, int maxSteam) {
        return getSteam(stack) >= maxSteam;
    }

    public static boolean isEmpty(ItemStack stack) {
        return getSteam(stack) <= 0;
    }
}
