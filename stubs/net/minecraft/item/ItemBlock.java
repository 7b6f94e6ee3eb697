// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    /**
     * The block is not kept, unlike Minecraft's ItemBlock, which stores it.
     */
    public ItemBlock(Block block) {
    }
}
