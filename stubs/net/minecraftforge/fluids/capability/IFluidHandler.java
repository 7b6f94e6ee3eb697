// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/**
 * Forge's interface also has getTankProperties, absent here.
 */
public interface IFluidHandler {
    int fill(FluidStack resource, boolean doFill);

    FluidStack drain(FluidStack resource, boolean doDrain);

    FluidStack drain(int maxDrain, boolean doDrain);
}
