// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", new Item());
    public static final Item field_151054_z = register("bowl", new Item());
    public static final Item field_185164_cV = register("beetroot", new Item());
    public static final Item field_185165_cW = register("beetroot_soup", new Item().func_77625_d(1));
    public static final Item field_179559_bp = register("cooked_rabbit", new Item());
    public static final Item field_151172_bF = register("carrot", new Item());
    public static final Item field_151168_bH = register("baked_potato", new Item());
    public static final Item field_179560_bq = register("rabbit_stew", new Item().func_77625_d(1));
    public static final Item field_151055_y = register("stick", new Item());
    public static final Item field_151044_h = register("coal", new Item());
    public static final Item field_151072_bj = register("blaze_rod", new Item());
    /**
     * Minecraft's empty bucket stacks to 16; no limit is set here.
     */
    public static final Item field_151133_ar = register("bucket", new Item());
    /**
     * Minecraft's milk bucket stacks to 1; no limit is set here.
     */
    public static final Item field_151117_aB = register("milk_bucket", new Item().func_77642_a(field_151133_ar));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation(name)));
        return item;
    }
}
