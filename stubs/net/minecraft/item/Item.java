// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.item;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    int maxStackSize = 64;
    private Item containerItem;

    public Item func_77625_d(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public Item func_77642_a(Item containerItem) {
        this.containerItem = containerItem;
        return this;
    }

    public ItemStack getContainerItem(ItemStack stack) {
        return containerItem == null ? ItemStack.field_190927_a : new ItemStack(containerItem);
    }
}
