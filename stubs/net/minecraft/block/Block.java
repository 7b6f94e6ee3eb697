// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private final BlockStateContainer blockState;
    private IBlockState defaultState;
    private String unlocalizedName;

    public Block(Material material) {
        this.blockState = func_180661_e();
        func_180632_j(blockState.func_177621_b());
    }

    /** Keeps what it drops in the world (items as entities are not simulated). */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Minecraft also skips the drop when the doTileDrops game rule is off; this stub ignores
        // that rule.
        if (!stack.func_190926_b() && !world.field_72995_K)
            world.drops.add(stack);
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = state;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    public BlockStateContainer func_176194_O() {
        return blockState;
    }

    public int func_176201_c(IBlockState state) {
        // Always 0 here, whereas Minecraft throws for a state with properties unless a subclass
        // overrides this.
        return 0;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    public boolean hasTileEntity(IBlockState state) {
        return false;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }
}
