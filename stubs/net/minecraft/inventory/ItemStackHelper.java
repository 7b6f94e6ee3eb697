// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStackHelper {
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && amount > 0 ? stacks.get(index).func_77979_a(amount) : ItemStack.field_190927_a;
    }

    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }

    /** Writes each non-empty slot by its index, the item by its registry name. */
    public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> stacks) {
        // Minecraft instead writes an Items list whose entries carry a Slot byte, a byte Count,
        // Damage and any item tag; here damage and tags are lost and Count is an int.
        NBTTagCompound items = new NBTTagCompound();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74778_a("id", stacks.get(i).func_77973_b().getRegistryName().toString());
                item.func_74768_a("Count", stacks.get(i).func_190916_E());
                items.func_74782_a(String.valueOf(i), item);
            }
        }
        tag.func_74782_a("Items", items);
        return tag;
    }

    public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> stacks) {
        NBTTagCompound items = tag.func_74775_l("Items");
        for (int i = 0; i < stacks.size(); i++) {
            if (items.func_74764_b(String.valueOf(i))) {
                NBTTagCompound item = items.func_74775_l(String.valueOf(i));
                stacks.set(i, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.func_74779_i("id"))), item.func_74762_e("Count")));
            }
        }
    }
}
