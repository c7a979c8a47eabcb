/*
 * Tracks steam stored per item stack through three required accessors, and the default methods
 * build bounded adding, conditional spending and a presence check on top of them.
 */
package ua.quamerex.GTSE.api.capability;

import net.minecraft.world.item.ItemStack;

public interface ISteamPowered {

    int getSteam(ItemStack stack);

    int getMaxSteam(ItemStack stack);

    void setSteam(ItemStack stack, int amount);

    default int addSteam(ItemStack stack, int amount) {
        int current = getSteam(stack);
        int max = getMaxSteam(stack);
        // Caps the addition at the remaining room, so the return value is what actually went in;
        // for example current 900, max 1000 and amount 300 store 1000 and return 100.
        int toAdd = Math.min(amount, max - current);
        setSteam(stack, current + toAdd);
        return toAdd;
    }

    default boolean useSteam(ItemStack stack, int amount, boolean simulate) {
        int current = getSteam(stack);
        // With simulate true only the check runs and nothing is written, so a caller can test
        // whether enough steam exists before spending it.
        if (current >= amount) {
            if (!simulate) {
                setSteam(stack, current - amount);
            }
            return true;
        }
        return false;
    }

    int getSteamConsumption();

    default boolean hasSteam(ItemStack stack) {
        return getSteam(stack) > 0;
    }
}
