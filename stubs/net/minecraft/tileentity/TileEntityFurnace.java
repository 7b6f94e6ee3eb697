// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace {
    /** Furnace burn time in ticks; 0 for what does not burn. */
    public static int func_145952_a(ItemStack stack) {
        // Only three items burn here; Minecraft lists many more fuels.
        Item item = stack.func_77973_b();
        if (item == Items.field_151055_y)
            return 100;
        if (item == Items.field_151044_h)
            return 1600;
        return item == Items.field_151072_bj ? 2400 : 0;
    }
}
