// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

public class EntityPlayer {
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /**
     * Held stacks stay in this map; the game keeps them in inventory slots.
     */
    private final Map<EnumHand, ItemStack> held = new EnumMap<>(EnumHand.class);

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return held.getOrDefault(hand, ItemStack.field_190927_a);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        held.put(hand, stack);
    }
}
