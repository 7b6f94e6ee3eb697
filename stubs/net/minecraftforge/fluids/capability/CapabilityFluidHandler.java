// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
    /**
     * A plain instance; Forge injects this field at startup.
     */
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<>();
}
