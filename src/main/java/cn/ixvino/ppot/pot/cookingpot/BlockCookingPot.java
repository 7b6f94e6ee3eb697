/*
 * Block side of the cooking pot: a WORKING flag kept as metadata 0 or 1, with a
 * TileEntityCookingPot always attached. It has no fire and no click handler, and the stew test
 * shows it cooks only on a stove that is on. setState changes only the flag and keeps the tile
 * entity.
 */
package cn.ixvino.ppot.pot.cookingpot;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCookingPot extends Block {
    public static final PropertyBool WORKING = PropertyBool.func_177716_a("working");

    public BlockCookingPot() {
        super(Material.field_151573_f);
        // A newly placed pot is not working.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(WORKING, false));
    }

    /**
     * Only the state changes: the tile entity stays (its shouldRefresh).
     */
    public static void setState(boolean working, World world, BlockPos pos) {
        // pos must hold a cooking pot, because setting WORKING on another block's state throws.
        IBlockState state = world.func_180495_p(pos);
        world.func_180501_a(pos, state.func_177226_a(WORKING, working), 3);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, WORKING);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(WORKING) ? 1 : 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Any metadata other than 1 loads as not working.
        return this.func_176223_P().func_177226_a(WORKING, meta == 1);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityCookingPot();
    }
}
