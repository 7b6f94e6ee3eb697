/*
 * Lets a pot ask the block under it whether it heats, given that block's state.
 */
package cn.ixvino.ppot.pot;

import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;

/**
 * A block below a cooking pot that heats it.
 */
public interface IStove {
    boolean isHeating(World world, IBlockState state);
}
