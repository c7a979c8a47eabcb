/*
 * Presents an ISteamPowered stack to Forge's item fluid-handler API as one tank holding GregTech
 * steam. Tank contents and capacity are read through the ISteamPowered methods for the wrapped
 * stack. fill accepts only steam, up to the remaining room, and writes only when the action
 * executes. Both drain methods return FluidStack.EMPTY, so steam can be put in through this
 * handler but never taken out.
 */
package ua.quamerex.GTSE.api.capability;

import com.gregtechceu.gtceu.common.data.GTMaterials;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import org.jetbrains.annotations.NotNull;

public class SteamToolFluidHandler implements IFluidHandlerItem {

    /**
     * The stack whose steam every method reads and writes; getContainer returns this same stack.
     */
    private final ItemStack container;
    private final ISteamPowered steamPowered;

    public SteamToolFluidHandler(ItemStack container, ISteamPowered steamPowered) {
        this.container = container;
        this.steamPowered = steamPowered;
    }

    @NotNull
    @Override
    public ItemStack getContainer() {
        return container;
    }

    @Override
    public int getTanks() {
        // Only index 0 is a real tank; any other index reads as empty with capacity 0.
        return 1;
    }

    @NotNull
    @Override
    public FluidStack getFluidInTank(int tank) {
        if (tank != 0) {
            return FluidStack.EMPTY;
        }
        int steam = steamPowered.getSteam(container);
        // An empty FluidStack is returned instead of a zero-amount steam stack when the item holds
        // no steam.
        if (steam <= 0) {
            return FluidStack.EMPTY;
        }
        return new FluidStack(GTMaterials.Steam.getFluid(), steam);
    }

    @Override
    public int getTankCapacity(int tank) {
        if (tank != 0) {
            return 0;
        }
        return steamPowered.getMaxSteam(container);
    }

    @Override
    public boolean isFluidValid(int tank, @NotNull FluidStack stack) {
        return tank == 0 && stack.getFluid().m_6212_(GTMaterials.Steam.getFluid());
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // Empty offers and any fluid that is not GregTech steam are refused with 0 before the
        // stored amounts are read.
        if (resource.isEmpty() || !resource.getFluid().m_6212_(GTMaterials.Steam.getFluid())) {
            return 0;
        }

        int current = steamPowered.getSteam(container);
        int max = steamPowered.getMaxSteam(container);
        // For example current 800, max 1000 and an offer of 500 give 200; a full tank gives 0,
        // which returns before anything is written.
        int toFill = Math.min(resource.getAmount(), max - current);

        if (toFill <= 0) {
            return 0;
        }

        // A simulated fill reports the same amount without changing the stack, so callers can
        // probe before committing.
        if (action.execute()) {
            steamPowered.setSteam(container, current + toFill);
        }

        return toFill;
    }

    @NotNull
    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        return FluidStack.EMPTY;
    }

    @NotNull
    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        return FluidStack.EMPTY;
    }
}
