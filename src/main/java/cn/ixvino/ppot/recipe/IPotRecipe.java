/*
 * The contract a pot uses to turn its tank's fluid and its stacks into a result stack, to learn
 * the fluid one batch takes, and to read the recipe's three timing values.
 */
package cn.ixvino.ppot.recipe;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IPotRecipe {
    /**
     * @return a copy of the result, or ItemStack.field_190927_a when the inputs don't match
     */
    ItemStack getResultItemStack(FluidStack fluid, List<ItemStack> items);

    /**
     * @return the fluid one batch uses, or null where the recipe needs none
     */
    @Nullable
    FluidStack getResultFluid(FluidStack fluid);

    int getCookingTime();

    int getMinCookingTime();

    int getMaxCookingTime();
}
