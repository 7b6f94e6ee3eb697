/*
 * Checks get against the two recipes ProjPot adds. Both match whatever the order of their stacks,
 * and the stew recipe reports 250 water and timings 100, 2000 and 6000. A wrong fluid, 249 water,
 * no fluid, a missing ingredient or an extra ingredient each give null.
 */
package cn.ixvino.ppot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.ixvino.ppot.recipe.BasicPotRecipe;
import cn.ixvino.ppot.recipe.IPotRecipe;

import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import org.junit.Test;

/**
 * BasicPotRecipe.get among the default recipes ProjPot adds.
 */
public class BasicPotRecipeTest {
    static {
        // Touching Host runs the mod's pre-init once, so the default recipes exist before any test
        // here.
        Host.load();
    }

    /**
     * 1000 is well over the 250 both recipes need.
     */
    private final FluidStack water = new FluidStack(FluidRegistry.WATER, 1000);

    private static List<ItemStack> items(Item... items) {
        ItemStack[] stacks = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++)
            stacks[i] = new ItemStack(items[i]);
        return Arrays.asList(stacks);
    }

    @Test
    public void getFindsTheRecipeWhoseFluidAndIngredientsMatchInAnyOrder() {
        // The order differs from the one the recipe was registered with, to show matching ignores
        // order.
        List<ItemStack> stew = items(Items.field_151054_z, Items.field_151168_bH, Items.field_179559_bp, Items.field_151172_bF);
        IPotRecipe recipe = BasicPotRecipe.get(water, stew);
        assertEquals(Items.field_179560_bq, recipe.getResultItemStack(water, stew).func_77973_b());
        assertEquals(250, recipe.getResultFluid(water).amount);
        assertEquals(100, recipe.getCookingTime());
        assertEquals(2000, recipe.getMinCookingTime());
        assertEquals(6000, recipe.getMaxCookingTime());
        List<ItemStack> soup = items(Items.field_151054_z, Items.field_185164_cV);
        assertEquals(Items.field_185165_cW, BasicPotRecipe.get(water, soup).getResultItemStack(water, soup).func_77973_b());
    }

    @Test
    public void getGivesNullForAWrongFluidTooLittleFluidAMissingOrAnExtraIngredient() {
        // A fluid created here, which is not water, so containsFluid fails on the fluid itself.
        Fluid lava = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow"));
        List<ItemStack> soup = items(Items.field_185164_cV, Items.field_151054_z);
        assertNull(BasicPotRecipe.get(new FluidStack(lava, 1000), soup));
        // 249 is one short of the recipe's 250.
        assertNull(BasicPotRecipe.get(new FluidStack(FluidRegistry.WATER, 249), soup));
        assertNull(BasicPotRecipe.get(null, soup));
        // One ingredient is missing, so the leftover list is not empty.
        assertNull(BasicPotRecipe.get(water, items(Items.field_185164_cV)));
        // The third stack finds no remaining ingredient to pair with.
        assertNull(BasicPotRecipe.get(water, items(Items.field_185164_cV, Items.field_151054_z, Items.field_151172_bF)));
    }
}
