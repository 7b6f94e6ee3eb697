/*
 * Keeps a stove's whole state in its block state: HEATING, stored as metadata 0 or 1. A
 * server-side right-click flips it, and isHeating reads it back from the state passed in, so a pot
 * can ask the block below it. There is no tile entity.
 */
package cn.ixvino.ppot.pot;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Heats the cooking pot above it while switched on; a right-click switches it on or off.
 */
public class BlockStove extends Block implements IStove {
    public static final PropertyBool HEATING = PropertyBool.func_177716_a("heating");

    public BlockStove() {
        super(Material.field_151576_e);
        // New stoves start off, so a cooking pot on them stays idle until the stove is clicked, as
        // the stew test checks for 100 ticks.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(HEATING, false));
    }

    @Override
    public boolean isHeating(World world, IBlockState state) {
        // Only the given state is read; the world is not used.
        return state.func_177229_b(HEATING);
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Only the server world flips the flag. A client click still returns true, so the click
        // counts as handled on both sides.
        if (!world.field_72995_K)
            world.func_180501_a(pos, state.func_177226_a(HEATING, !state.func_177229_b(HEATING)), 3);
        // The click is handled whatever the player holds, including an empty hand.
        return true;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, HEATING);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Off is 0 and on is 1.
        return state.func_177229_b(HEATING) ? 1 : 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Any metadata other than 1 loads as off.
        return this.func_176223_P().func_177226_a(HEATING, meta == 1);
    }
}
