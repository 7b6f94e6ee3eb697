/*
 * Shared test helpers. The static initializer runs the mod's pre-init the first time the class is
 * touched, and load exists only to trigger that. place sets a registered block's default state and
 * returns the tile entity there. fill, click and tick drive that block as a pipe, a player and the
 * game loop would.
 */
package cn.ixvino.ppot;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does Forge's part for the tests: loads the mod once, as Forge would, and places and uses its blocks.
 */
final class Host {
    static {
        // Running in the static initializer means pre-init happens once per JVM, however many test
        // classes call load.
        new ProjPot().preInit(new FMLPreInitializationEvent(Side.CLIENT));
    }

    /** Loads the mod, once, by loading this class. */
    static void load() {
    }

    @SuppressWarnings("unchecked")
    static <T extends TileEntity> T place(World world, BlockPos pos, String name) {
        // The cast is unchecked, so a wrong type only fails where the caller assigns the result.
        world.func_180501_a(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ProjPot.MODID, name)).func_176223_P(), 3);
        return (T) world.func_175625_s(pos);
    }

    /** Fills water through the fluid-handler capability, as a pipe would. */
    static int fill(TileEntity te, int amount) {
        IFluidHandler handler = te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP);
        // Returns the amount accepted, which is capped by the tank: 5000 offered to a campfire pot
        // gives 2000.
        return handler.fill(new FluidStack(FluidRegistry.WATER, amount), true);
    }

    /** Right-clicks the block with the held stack, as a player would; returns the player. */
    static EntityPlayer click(World world, BlockPos pos, ItemStack held) {
        // A new player is made for each click. The held stack object is the caller's, so a fuel it
        // uses up shows in the caller's stack.
        EntityPlayer player = new EntityPlayer();
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        return player;
    }

    /**
     * Each iteration runs one world update.
     */
    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++)
            world.func_72939_s();
    }
}
