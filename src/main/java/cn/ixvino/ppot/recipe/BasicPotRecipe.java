/*
 * Keeps recipes in one static list in the order they were added, and get returns the first one
 * that matches a tank's fluid and a pot's stacks. A recipe holds the fluid one batch takes, its
 * ingredient stacks, its result and three timings that are only stored and handed back. Matching
 * ignores order and treats each given stack as exactly one ingredient.
 */
package cn.ixvino.ppot.recipe;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class BasicPotRecipe implements IPotRecipe {
    /**
     * Shared by every caller and never cleared, so a recipe a test adds stays for the rest of the
     * run.
     */
    private static final List<BasicPotRecipe> recipes = new ArrayList<>();
    private final FluidStack fluid;
    private final List<ItemStack> ingredients;
    private final ItemStack result;
    private final int cookingTime;
    private final int minCookingTime;
    private final int maxCookingTime;

    public BasicPotRecipe(@Nullable FluidStack fluid, ItemStack result, int cookingTime, int minCookingTime, int maxCookingTime, ItemStack... ingredients) {
        this.fluid = fluid;
        // The varargs array is copied into a list of its own; the ItemStacks inside are the
        // caller's.
        this.ingredients = Lists.newArrayList(ingredients);
        this.result = result;
        this.cookingTime = cookingTime;
        this.minCookingTime = minCookingTime;
        this.maxCookingTime = maxCookingTime;
    }

    public static void addRecipe(BasicPotRecipe recipe) {
        recipes.add(recipe);
    }

    /**
     * @return the first added recipe that matches, or null
     */
    @Nullable
    public static IPotRecipe get(FluidStack fluid, List<ItemStack> items) {
        for (BasicPotRecipe recipe : recipes) {
            if (recipe.matches(fluid, items))
                return recipe;
        }
        return null;
    }

    /**
     * The tank holds at least the recipe's fluid, and each stack is one ingredient, in any order.
     */
    public boolean matches(FluidStack fluid, List<ItemStack> items) {
        // A recipe without a fluid accepts any tank, including none. Otherwise the tank must hold
        // the same fluid in at least the recipe's amount, so 249 water fails a recipe that needs
        // 250.
        if (this.fluid != null && (fluid == null || !fluid.containsFluid(this.fluid)))
            return false;
        // Each call works on a fresh copy, so removing ingredients here never touches the recipe.
        List<ItemStack> left = Lists.newArrayList(ingredients);
        for (ItemStack stack : items) {
            int i = 0;
            // Finds the first remaining ingredient that func_77969_a pairs with this stack. For
            // bowl and beetroot against beetroot and bowl: the bowl takes index 1 and the beetroot
            // index 0, leaving nothing.
            while (i < left.size() && !left.get(i).func_77969_a(stack))
                i++;
            // A stack with nothing left to pair with, such as an extra third item, rejects the
            // match.
            if (i == left.size())
                return false;
            left.remove(i);
        }
        // Leftover ingredients mean one is missing.
        return left.isEmpty();
    }

    @Override
    public ItemStack getResultItemStack(FluidStack fluid, List<ItemStack> items) {
        // Matching runs again, so inputs that don't match give the empty stack even on a recipe
        // already found.
        return matches(fluid, items) ? result.func_77946_l() : ItemStack.field_190927_a;
    }

    @Nullable
    @Override
    public FluidStack getResultFluid(FluidStack fluid) {
        // The argument is ignored, and a copy is returned so a caller can draining-adjust it
        // without changing the recipe.
        return this.fluid == null ? null : this.fluid.copy();
    }

    @Override
    public int getCookingTime() {
        return cookingTime;
    }

    @Override
    public int getMinCookingTime() {
        return minCookingTime;
    }

    @Override
    public int getMaxCookingTime() {
        return maxCookingTime;
    }
}
