// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid {
    private final String fluidName;
    private final ResourceLocation still;
    private int color = 0xFFFFFFFF;

    /**
     * The flowing texture is dropped, while Forge's Fluid keeps it for getFlowing.
     */
    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName;
        this.still = still;
    }

    public String getName() {
        return fluidName;
    }

    public ResourceLocation getStill(FluidStack stack) {
        return still;
    }

    public int getLuminosity(FluidStack stack) {
        return 0;
    }

    public int getColor(FluidStack stack) {
        return color;
    }

    public Fluid setColor(int color) {
        this.color = color;
        return this;
    }
}
