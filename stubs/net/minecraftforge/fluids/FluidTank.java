// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    private FluidStack fluid;
    private final int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        // No canFill or fluid-type check is made, so any fluid fills an empty tank; Forge's tank
        // can be set to refuse filling.
        if (resource == null || resource.amount <= 0 || fluid != null && !fluid.equals(resource))
            return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (doFill && filled > 0) {
            if (fluid == null)
                fluid = new FluidStack(resource, filled);
            else fluid.amount += filled;
            onContentsChanged();
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        // Forge's tank also returns null when draining is switched off; here draining is always
        // allowed.
        return resource == null || !resource.equals(fluid) ? null : drain(resource.amount, doDrain);
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        if (fluid == null || maxDrain <= 0)
            return null;
        FluidStack drained = new FluidStack(fluid, Math.min(maxDrain, fluid.amount));
        if (doDrain) {
            fluid.amount -= drained.amount;
            if (fluid.amount <= 0)
                fluid = null;
            onContentsChanged();
        }
        return drained;
    }

    protected void onContentsChanged() {
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid == null)
            nbt.func_74778_a("Empty", "");
        else {
            nbt.func_74778_a("FluidName", fluid.getFluid().getName());
            nbt.func_74768_a("Amount", fluid.amount);
        }
        return nbt;
    }

    public FluidTank readFromNBT(NBTTagCompound nbt) {
        Fluid read = nbt.func_74764_b("Empty") ? null : FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
        this.fluid = read == null ? null : new FluidStack(read, nbt.func_74762_e("Amount"));
        return this;
    }
}
