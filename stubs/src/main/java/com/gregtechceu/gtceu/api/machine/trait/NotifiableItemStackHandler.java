// Stand-in for GregTech's NotifiableItemStackHandler: a machine's item slots with a filter on insert.
package com.gregtechceu.gtceu.api.machine.trait;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.machine.MetaMachine;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class NotifiableItemStackHandler {
    private final ItemStack[] stacks;
    private Predicate<ItemStack> filter = stack -> true;

    public NotifiableItemStackHandler(MetaMachine machine, int slots, IO handlerIO, IO capabilityIO) {
        this.stacks = new ItemStack[slots];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public void setFilter(Predicate<ItemStack> filter) {
        this.filter = filter;
    }

    public int getSlots() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged();
    }

    // Puts what fits into an empty slot; gives back what is left (all of it when the filter refuses).
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !filter.test(stack) || !stacks[slot].m_41619_()) return stack;
        if (!simulate) setStackInSlot(slot, stack.m_41777_());
        return ItemStack.f_41583_;
    }

    public void onContentsChanged() {
    }
}
