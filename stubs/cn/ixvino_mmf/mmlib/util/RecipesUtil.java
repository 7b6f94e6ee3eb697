// Stand-in for the maker's library class RecipesUtil (stubs/, not served by any registry): only the members the mod calls.
package cn.ixvino_mmf.mmlib.util;

import net.minecraft.item.ItemStack;

public class RecipesUtil {
    private static final RecipesUtil instance = new RecipesUtil();

    public static RecipesUtil getInstance() {
        return instance;
    }

    /** True when slot can take result: it is empty, or holds the same item with room for result's count. */
    public boolean canIncrease(ItemStack result, ItemStack slot) {
        return slot.func_190926_b() || slot.func_77969_a(result) && slot.func_190916_E() + result.func_190916_E() <= slot.func_77976_d();
    }
}
