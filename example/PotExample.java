/*
 * Runs the mod with no game around it: pre-init as a client, then a campfire pot and a stove with
 * a cooking pot directly on top. Each tank gets 1000 of water and each pot gets one recipe's
 * ingredients. A coal click lights the campfire and an empty-handed click turns the stove on. The
 * world then ticks until neither pot works, and each pot's slots, tank and fields are printed
 * along with the world's drops. Finally the campfire pot is copied into a client world through its
 * update packet and rendered frame by frame, printing surface heights and the drawn vertices.
 */
import cn.ixvino.ppot.ProjPot;
import cn.ixvino.ppot.pot.camppot.TileEntityCampfirePot;
import cn.ixvino.ppot.pot.cookingpot.TileEntityCookingPot;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Does Forge's part, and no more, on the stand-in host in stubs/: loads the mod, places its blocks,
 * fills and loads the pots as a pipe and a hopper would, clicks as a player would, ticks, and
 * renders the campfire pot on a client.
 */
public class PotExample {
    public static void main(String[] args) {
        new ProjPot().preInit(new FMLPreInitializationEvent(Side.CLIENT));

        World world = new World(false);
        // The cooking pot sits one block above the stove, because the stove heats the pot above
        // it.
        BlockPos campfire = new BlockPos(0, 64, 0), stove = new BlockPos(2, 64, 0), cooking = stove.func_177984_a();
        // The unchecked cast in place is only checked at this assignment, so a name whose tile
        // entity has another type fails here with a ClassCastException.
        TileEntityCampfirePot campfirePot = place(world, campfire, "campfire_pot");
        // The stove has no tile entity of its own, so whatever place returns is ignored.
        place(world, stove, "stove");
        TileEntityCookingPot cookingPot = place(world, cooking, "cooking_pot");
        // 1000 is four batches' worth of the 250 each default recipe takes, and it is below the
        // campfire pot's 2000 capacity, so the whole amount goes in.
        fill(campfirePot, 1000);
        fill(cookingPot, 1000);
        // insert puts stack i into slot i. Recipe matching ignores order, so these two stacks only
        // need to be the soup recipe's ingredients.
        insert(campfirePot, new ItemStack(Items.field_185164_cV), new ItemStack(Items.field_151054_z));
        // The four stew ingredients go into slots 0 to 3 of the cooking pot.
        insert(cookingPot, new ItemStack(Items.field_179559_bp), new ItemStack(Items.field_151172_bF), new ItemStack(Items.field_151168_bH), new ItemStack(Items.field_151054_z));
        // A one-coal stack is used up by the click, which sets the fire's timers as described in
        // BlockCampfirePot.
        click(world, campfire, new ItemStack(Items.field_151044_h));
        // The stove ignores what is held, so an empty stack still toggles it from off to on.
        click(world, stove, ItemStack.field_190927_a);

        int ticks = 0;
        // A do-while is needed because neither pot reports working before its first tick. The
        // 1000-tick cap ends the loop if a pot never stops.
        do {
            // The pre-increment makes ticks equal the number of updates run when the loop ends.
            world.func_82738_a(++ticks);
            world.func_72939_s();
        } while ((campfirePot.isWorking() || cookingPot.isWorking()) && ticks < 1000);
        System.out.println("ticked " + ticks + " times");
        print(world, campfirePot);
        print(world, cookingPot);
        System.out.println("dropped: " + world.drops);

        // the client: the update packet, then the renderer ProjPot bound
        World client = new World(true);
        Minecraft.func_71410_x().field_71441_e = client;
        // The tests show that a fluid whose texture is missing from the map is drawn with the
        // missing sprite's UVs. Water's still texture is therefore put on the map before
        // rendering.
        Minecraft.func_71410_x().func_147117_R().func_174942_a(FluidRegistry.WATER.getStill(null));
        TileEntityCampfirePot clientPot = place(client, campfire, "campfire_pot");
        // The packet carries the server pot's slots, timers and tank, as the save/sync test
        // checks. The client pot then holds what the cooking left behind.
        clientPot.onDataPacket(new NetworkManager(), campfirePot.func_189518_D_());
        // each frame eases the drawn level towards the tank's, until it stands still
        StringBuilder heights = new StringBuilder();
        double last = -1;
        // The loop stops at the first frame whose height equals the one before it, or after 100
        // frames.
        for (int frame = 0; frame < 100; frame++) {
            Minecraft.func_71410_x().func_175599_af().rendered.clear();
            TileEntityRendererDispatcher.field_147556_a.func_147547_b(clientPot).func_192841_a(clientPot, 0, 0, 0, 1.0F, -1, 1.0F);
            double height = Tessellator.func_178181_a().func_178180_c().drawn.get(0)[1];
            if (height == last)
                break;
            // The assignment inside the call records this frame's height for the next comparison.
            heights.append(String.format(" %.3f", last = height));
        }
        System.out.println("client fluid surface height by frame:" + heights);
        // Each drawn entry is laid out as x, y, z, red, green, blue, alpha, u, v, which is also
        // why index 1 above is the height.
        for (double[] v : Tessellator.func_178181_a().func_178180_c().drawn)
            System.out.printf("  vertex pos (%.3f, %.3f, %.3f) colour (%.0f, %.0f, %.0f, %.0f) uv (%.4f, %.4f)%n", v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8]);
        System.out.println("client stacks rendered: " + Minecraft.func_71410_x().func_175599_af().rendered);
    }

    /**
     * Places the registered block's default state at pos and returns the tile entity there, typed
     * as the caller's variable.
     */
    @SuppressWarnings("unchecked")
    private static <T extends TileEntity> T place(World world, BlockPos pos, String name) {
        world.func_180501_a(pos, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ProjPot.MODID, name)).func_176223_P(), 3);
        return (T) world.func_175625_s(pos);
    }

    /**
     * Fills from the top side. The returned accepted amount is ignored, so anything above the
     * tank's capacity is lost silently.
     */
    private static void fill(TileEntity te, int amount) {
        te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, EnumFacing.UP).fill(new FluidStack(FluidRegistry.WATER, amount), true);
    }

    /**
     * A stack that the inventory refuses for its slot is skipped, not moved to another slot. For
     * example, a tenth stack would land on slot 9, which refuses items.
     */
    private static void insert(IInventory inventory, ItemStack... stacks) {
        for (int i = 0; i < stacks.length; i++) {
            if (inventory.func_94041_b(i, stacks[i]))
                inventory.func_70299_a(i, stacks[i]);
        }
    }

    /**
     * Activates the block as a fresh player holding held in the main hand, hitting the centre of
     * the top face. The caller's stack object is the one that gets used up.
     */
    private static void click(World world, BlockPos pos, ItemStack held) {
        EntityPlayer player = new EntityPlayer();
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        IBlockState state = world.func_180495_p(pos);
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
    }

    /**
     * Prints a pot's name, position and block state, then its non-empty slots, its tank and all of
     * its fields.
     */
    private static void print(World world, TileEntity te) {
        IInventory inventory = (IInventory) te;
        StringBuilder out = new StringBuilder(inventory.func_70005_c_() + " at " + te.func_174877_v() + ": " + world.func_180495_p(te.func_174877_v()) + "\n  slots:");
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (!inventory.func_70301_a(i).func_190926_b())
                out.append(' ').append(i).append('=').append(inventory.func_70301_a(i));
        }
        // A drain with doDrain false only reports the contents, so printing leaves the tank
        // unchanged.
        out.append("\n  tank: ").append(te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null).drain(Integer.MAX_VALUE, false)).append("\n  fields:");
        for (int i = 0; i < inventory.func_174890_g(); i++)
            out.append(' ').append(inventory.func_174887_a_(i));
        System.out.println(out);
    }
}
