// Stand-in for Forge's FluidStack: a fluid and an amount in mB.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluid.EMPTY, 0);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return isEmpty() ? Fluid.EMPTY : fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isEmpty() {
        return fluid == Fluid.EMPTY || amount <= 0;
    }

    /**
     * Compares fluids only; Forge's FluidStack also carries an NBT tag, which its isFluidEqual
     * compares and writeToNBT writes.
     */
    public boolean isFluidEqual(FluidStack other) {
        return getFluid().m_6212_(other.getFluid());
    }

    public FluidStack copy() {
        return new FluidStack(getFluid(), getAmount());
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        tag.putString("FluidName", getFluid().getId().toString());
        tag.m_128405_("Amount", getAmount());
        return tag;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag tag) {
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(ResourceLocation.parse(tag.getString("FluidName")));
        return fluid == null ? EMPTY : new FluidStack(fluid, tag.m_128451_("Amount"));
    }

    @Override
    public String toString() {
        return getAmount() + " mB " + getFluid();
    }
}
