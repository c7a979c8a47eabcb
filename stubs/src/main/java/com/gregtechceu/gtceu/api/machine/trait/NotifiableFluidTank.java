// Stand-in for GregTech's NotifiableFluidTank: a machine's fluid tanks with one filter.
package com.gregtechceu.gtceu.api.machine.trait;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.MetaMachine;

import java.util.function.Predicate;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class NotifiableFluidTank implements IFluidHandler {
    private final FluidTank[] storages;

    /**
     * The machine and IO arguments are ignored, and changes notify nobody; GregTech's tank ties
     * itself to the machine and its IO and tells listeners when its contents change.
     */
    public NotifiableFluidTank(MetaMachine machine, int slots, int capacity, IO io) {
        this.storages = new FluidTank[slots];
        for (int i = 0; i < slots; i++) storages[i] = new FluidTank(capacity, stack -> true);
    }

    public void setFilter(Predicate<FluidStack> filter) {
        for (FluidTank tank : storages) tank.setValidator(filter);
    }

    public FluidTank[] getStorages() {
        return storages;
    }

    public boolean isEmpty() {
        for (FluidTank tank : storages) if (!tank.getFluid().isEmpty()) return false;
        return true;
    }

    @Override
    public int getTanks() {
        return storages.length;
    }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return storages[tank].getFluid();
    }

    @Override
    public int getTankCapacity(int tank) {
        return storages[tank].getCapacity();
    }

    @Override
    public boolean isFluidValid(int tank, FluidStack stack) {
        return storages[tank].isFluidValid(0, stack);
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        FluidStack left = resource.copy();
        for (FluidTank tank : storages) {
            if (left.isEmpty()) break;
            left.setAmount(left.getAmount() - tank.fill(left, action));
        }
        return resource.getAmount() - left.getAmount();
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        for (FluidTank tank : storages) {
            FluidStack drained = tank.drain(resource, action);
            if (!drained.isEmpty()) return drained;
        }
        return FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        for (FluidTank tank : storages) {
            FluidStack drained = tank.drain(maxDrain, action);
            if (!drained.isEmpty()) return drained;
        }
        return FluidStack.EMPTY;
    }
}
