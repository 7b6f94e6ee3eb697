// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {
    /** Tile entity ids by class, filled by GameRegistry.registerTileEntity. */
    public static final Map<Class<? extends TileEntity>, ResourceLocation> REGISTRY = new HashMap<>();
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos;
    }

    /**
     * Only records the position; Minecraft's markDirty also refreshes the cached metadata and
     * updates comparator output.
     */
    public void func_70296_d() {
        if (field_145850_b != null)
            field_145850_b.func_175646_b(field_174879_c, this);
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = REGISTRY.get(getClass());
        if (id == null)
            throw new RuntimeException(getClass() + " is missing a mapping!");
        compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    public SPacketUpdateTileEntity func_189518_D_() {
        return null;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
    }

    /**
     * Compares whole states, so a state change on the same block discards the tile entity; Forge
     * compares only the blocks.
     */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return oldState != newState;
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return false;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return null;
    }
}
