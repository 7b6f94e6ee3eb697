// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

/** Draws nothing: keeps the stacks it was asked to render. */
public class RenderItem {
    public final List<ItemStack> rendered = new ArrayList<>();

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform) {
        if (!stack.func_190926_b())
            rendered.add(stack);
    }
}
