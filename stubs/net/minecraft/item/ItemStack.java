// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.item;

import net.minecraft.init.Items;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == Items.field_190931_a || count <= 0;
    }

    public ItemStack func_77946_l() {
        return func_190926_b() ? field_190927_a : new ItemStack(item, count);
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        count += amount;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    /**
     * No damage value is kept, so only the items are compared; Minecraft also compares damage.
     */
    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item;
    }

    public int func_77976_d() {
        return item.maxStackSize;
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, count);
        ItemStack split = new ItemStack(item, taken);
        func_190918_g(taken);
        return split;
    }

    @Override
    public String toString() {
        // Minecraft's version prints the translation key and damage, not the registry name.
        return func_190916_E() + "x" + func_77973_b().getRegistryName();
    }
}
