// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;

/** Keeps block states and tile entities by position; no terrain, entities or light engine. */
public class World {
    private static final IBlockState AIR = new Block(Material.field_151579_a).func_176223_P();
    public final boolean field_72995_K;
    /** What Block.spawnAsEntity dropped, and each position markAndNotifyBlock and func_175646_b were called for. */
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<BlockPos> notified = new ArrayList<>();
    public final List<BlockPos> dirtied = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<>();
    private final Chunk chunk = new Chunk();
    private long totalWorldTime;

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    /**
     * Always returns true and never calls markAndNotifyBlock, whatever the flags; Minecraft
     * returns false for an unchanged state and notifies by flags.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        states.put(pos, state);
        TileEntity te = tileEntities.get(pos);
        if (te != null && te.shouldRefresh(this, pos, old, state))
            tileEntities.remove(pos);
        if (state.func_177230_c().hasTileEntity(state) && !tileEntities.containsKey(pos)) {
            te = state.func_177230_c().createTileEntity(this, state);
            te.func_145834_a(this);
            te.func_174878_a(pos);
            tileEntities.put(pos, te);
        }
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_72939_s() {
        for (TileEntity te : new ArrayList<>(tileEntities.values())) {
            if (te instanceof ITickable)
                ((ITickable) te).func_73660_a();
        }
    }

    public Chunk func_175726_f(BlockPos pos) {
        // Every position gets the same Chunk, while Minecraft returns the chunk holding the
        // position.
        return chunk;
    }

    public void markAndNotifyBlock(BlockPos pos, Chunk chunk, IBlockState oldState, IBlockState newState, int flags) {
        notified.add(pos);
    }

    /** Marks the chunk holding the tile entity as changed, so it is saved. */
    public void func_175646_b(BlockPos pos, TileEntity te) {
        dirtied.add(pos);
    }

    public long func_82737_E() {
        return totalWorldTime;
    }

    public void func_82738_a(long time) {
        this.totalWorldTime = time;
    }

    /** Open sky (sky light 15) over the given block light. */
    public int func_175626_b(BlockPos pos, int lightValue) {
        return 15 << 20 | lightValue << 4;
    }
}
