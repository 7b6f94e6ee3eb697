/*
 * Block side of the campfire pot. BURNING and WORKING are packed into metadata bits 1 and 2, and a
 * TileEntityCampfirePot is always attached. A right-click with furnace fuel lights the fire by
 * writing the tile entity's fields 0 and 2 and setting BURNING. setState rewrites both flags
 * together and keeps the tile entity in place.
 */
package cn.ixvino.ppot.pot.camppot;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCampfirePot extends Block {
    public static final PropertyBool BURNING = PropertyBool.func_177716_a("burning");
    public static final PropertyBool WORKING = PropertyBool.func_177716_a("working");

    public BlockCampfirePot() {
        super(Material.field_151575_d);
        // A newly placed pot is neither burning nor working.
        this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(BURNING, false).func_177226_a(WORKING, false));
    }

    /**
     * Only the state changes: the tile entity stays (its shouldRefresh).
     */
    public static void setState(boolean burning, boolean working, World world, BlockPos pos) {
        // pos must hold a campfire pot, because setting BURNING on another block's state throws.
        IBlockState state = world.func_180495_p(pos);
        world.func_180501_a(pos, state.func_177226_a(BURNING, burning).func_177226_a(WORKING, working), 3);
    }

    /**
     * A furnace fuel lights the pot: one item is used, the fire gets the full burn time of 200 that
     * getBurnTimeRemainingScaled measures against, and burns at the item's furnace burn time / 32
     * per tick (coal 50, as a stove). Any other item is not handled.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // A non-fuel or an empty hand gives 0, and the click is then not handled.
        int burnTime = TileEntityFurnace.func_145952_a(stack);
        if (burnTime <= 0)
            return false;
        TileEntity te = world.func_175625_s(pos);
        // The client, or a position whose tile entity isn't a campfire pot, changes nothing but
        // still reports the click handled.
        if (!world.field_72995_K && te instanceof TileEntityCampfirePot) {
            TileEntityCampfirePot pot = (TileEntityCampfirePot) te;
            // This overwrites any fire already burning, so relighting restarts the 200 rather than
            // adding to it.
            pot.func_174885_b(0, 200);
            // Integer division: a stick's 100 gives 3 and a blaze rod's 2400 gives 75, which the
            // heat test finds too low and too high.
            pot.func_174885_b(2, burnTime / 32);
            // This shrinks the caller's own stack, as the coal test shows when 2 coal drop to 1.
            stack.func_190918_g(1);
            // WORKING keeps whatever the pot reports, so lighting alone doesn't start cooking; the
            // test sees WORKING only after the next tick.
            setState(true, pot.isWorking(), world, pos);
        }
        return true;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, BURNING, WORKING);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // For example, burning and working gives 3, and working alone gives 2.
        return (state.func_177229_b(BURNING) ? 1 : 0) | (state.func_177229_b(WORKING) ? 2 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Reverses the packing, so each of the four metadata values maps back to its flag pair.
        return this.func_176223_P().func_177226_a(BURNING, (meta & 1) != 0).func_177226_a(WORKING, (meta & 2) != 0);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TileEntityCampfirePot();
    }
}
