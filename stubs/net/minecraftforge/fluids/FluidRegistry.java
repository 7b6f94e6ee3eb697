// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class FluidRegistry {
    private static final Map<String, Fluid> fluids = new HashMap<>();
    /**
     * Only water is registered; Forge also registers lava.
     */
    public static final Fluid WATER = register(new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow")));

    private static Fluid register(Fluid fluid) {
        fluids.put(fluid.getName(), fluid);
        return fluid;
    }

    public static Fluid getFluid(String fluidName) {
        return fluids.get(fluidName);
    }
}
