// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fluids;

public class FluidStack {
    private final Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount);
    }

    public Fluid getFluid() {
        return fluid;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    public boolean containsFluid(FluidStack other) {
        return equals(other) && amount >= other.amount;
    }

    /** Same fluid; the amount is not compared. */
    @Override
    public boolean equals(Object other) {
        // No NBT tag is kept, so tags are not compared as in Forge.
        return other instanceof FluidStack && ((FluidStack) other).fluid == fluid;
    }

    @Override
    public int hashCode() {
        return fluid.hashCode();
    }

    @Override
    public String toString() {
        return amount + " mB " + fluid.getName();
    }
}
