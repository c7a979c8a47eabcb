/*
 * Holds one JEI charging entry as two copies of the given stack: the input as passed, and the
 * output filled to maxCapacity through ISteamPowered.setSteam. Copying means later changes to the
 * caller's stack don't change the entry.
 */
package ua.quamerex.GTSE.integration.jei;

import net.minecraft.world.item.ItemStack;

import ua.quamerex.GTSE.api.capability.ISteamPowered;

public class SteamChargingRecipe {
    
    private final ItemStack input;
    private final ItemStack output;
    private final int chargeRate;
    private final int maxCapacity;
    
    public SteamChargingRecipe(ItemStack item, int chargeRate, int maxCapacity) {
        this.input = item.copy();
        this.output = item.copy();
        
        // Если предмет поддерживает ISteamPowered, заполняем его максимальной паровой емкостью
        if (output.getItem() instanceof ISteamPowered steamPowered) {
            // For items that don't implement ISteamPowered, the output stays identical to the
            // input.
            steamPowered.setSteam(output, maxCapacity);
        }
        
        this.chargeRate = chargeRate;
        this.maxCapacity = maxCapacity;
    }
    
    public ItemStack getInput() {
        return input;
    }
    
    public ItemStack getOutput() {
        return output;
    }
    
    public int getChargeRate() {
        return chargeRate;
    }
    
    public int getMaxCapacity() {
        return maxCapacity;
    }
}
