/*
 * Checks the pots' parts one at a time. It covers tank capacity, draining and block notifications;
 * slot rules, clamping and the player range; save, load and update packet giving equal slots,
 * timers and tanks; fields and progress values; and the campfire renderer. The renderer draws
 * stacks and one fluid quad while idle, draws nothing while working, and eases the drawn fluid
 * amount toward the tank's.
 */
package cn.ixvino.ppot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.ixvino.ppot.pot.camppot.TileEntityCampfirePot;
import cn.ixvino.ppot.pot.cookingpot.TileEntityCookingPot;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import org.junit.Test;

/**
 * The pots' tanks, inventories, saving and sync, progress reporting, and the campfire
 * pot's rendering.
 */
public class TileEntityPotTest {
    private final World world = new World(false);
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final BlockPos stove = new BlockPos(4, 64, 0);

    /** A campfire pot and a cooking pot on a stove that is on, each with water and soup ingredients. */
    private TileEntity[] pots() {
        TileEntity campfire = Host.place(world, pos, "campfire_pot");
        Host.place(world, stove, "stove");
        Host.click(world, stove, ItemStack.field_190927_a);
        TileEntity cooking = Host.place(world, stove.func_177984_a(), "cooking_pot");
        for (TileEntity pot : new TileEntity[]{campfire, cooking}) {
            Host.fill(pot, 1000);
            ((IInventory) pot).func_70299_a(0, new ItemStack(Items.field_185164_cV));
            ((IInventory) pot).func_70299_a(4, new ItemStack(Items.field_151054_z));
        }
        return new TileEntity[]{campfire, cooking};
    }

    private static IFluidHandler tank(TileEntity te) {
        // A null side still returns the handler, like the top side does.
        return te.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null);
    }

    @Test
    public void tanksFillAndDrainThroughTheCapabilityAndNotifyTheBlock() {
        TileEntity campfire = Host.place(world, pos, "campfire_pot");
        TileEntity cooking = Host.place(world, stove, "cooking_pot");
        assertTrue(campfire.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null));
        assertTrue(cooking.hasCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, null));
        // Capacities are 2000 for the campfire pot and 4000 for the cooking pot; the rest of the
        // 5000 offered is refused.
        assertEquals(2000, Host.fill(campfire, 5000));
        assertEquals(4000, Host.fill(cooking, 5000));
        assertEquals(100, tank(campfire).drain(100, true).amount);
        assertEquals(100, tank(cooking).drain(new FluidStack(FluidRegistry.WATER, 100), true).amount);
        // Simulated drains only report: 2000 - 100 = 1900 and 4000 - 100 = 3900 remain.
        assertEquals(1900, tank(campfire).drain(5000, false).amount);
        assertEquals(3900, tank(cooking).drain(5000, false).amount);
        // Two notifications and two dirt marks each: one for the fill and one for the real drain.
        // The simulated drain adds none.
        assertEquals(2, Collections.frequency(world.notified, pos));
        assertEquals(2, Collections.frequency(world.notified, stove));
        assertEquals(2, Collections.frequency(world.dirtied, pos));
        assertEquals(2, Collections.frequency(world.dirtied, stove));
    }

    @Test
    public void inventoryTakesInsertsSplitsClampsAndChecksThePlayer() {
        for (TileEntity te : new TileEntity[]{Host.place(world, pos, "campfire_pot"), Host.place(world, stove, "cooking_pot")}) {
            IInventory pot = (IInventory) te;
            // Slot 8 takes an ingredient while slot 9 refuses one.
            assertTrue(pot.func_94041_b(8, new ItemStack(Items.field_151172_bF)));
            assertFalse(pot.func_94041_b(9, new ItemStack(Items.field_151172_bF)));
            // 70 items are held as 64.
            pot.func_70299_a(0, new ItemStack(Items.field_151172_bF, 70));
            assertEquals(64, pot.func_70301_a(0).func_190916_E());
            // Splitting off 10 leaves 54, and removing the slot then returns all 54, leaving the
            // inventory empty.
            assertEquals(10, pot.func_70298_a(0, 10).func_190916_E());
            assertEquals(54, pot.func_70304_b(0).func_190916_E());
            assertTrue(pot.func_191420_l());
            pot.func_70299_a(3, new ItemStack(Items.field_151172_bF));
            assertFalse(pot.func_191420_l());
            pot.func_174888_l();
            assertTrue(pot.func_191420_l());

            EntityPlayer player = new EntityPlayer();
            player.field_70165_t = te.func_174877_v().func_177958_n() + 0.5;
            player.field_70163_u = te.func_174877_v().func_177956_o() + 8.5;
            player.field_70161_v = te.func_174877_v().func_177952_p() + 0.5;
            // The player stands 8.5 above the centre, which is 8.0 from the block's centre height,
            // the furthest distance still allowed; 8.1 is too far.
            assertTrue(pot.func_70300_a(player));
            player.field_70163_u += 0.1;
            assertFalse(pot.func_70300_a(player));
            player.field_70163_u -= 0.1;
            // Once a stove replaces the pot at its position, the old pot is no longer usable.
            Host.place(world, te.func_174877_v(), "stove");
            assertFalse(pot.func_70300_a(player));
        }
    }

    /** Slots, the saved timers and the tank, as text. */
    private static String saved(TileEntity te, int timers) {
        IInventory pot = (IInventory) te;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 10; i++)
            text.append(pot.func_70301_a(i)).append(' ');
        for (int i = 0; i < timers; i++)
            text.append(pot.func_174887_a_(i)).append(' ');
        return text.append(tank(te).drain(5000, false)).toString();
    }

    @Test
    public void saveLoadAndUpdatePacketCarryTheState() {
        TileEntity[] pots = pots();
        Host.click(world, pos, new ItemStack(Items.field_151044_h));
        // Ten ticks leave both pots part-way through cooking, so the timers being compared are not
        // all zero.
        Host.tick(world, 10);
        World client = new World(true);
        for (TileEntity pot : pots) {
            String name = pot instanceof TileEntityCampfirePot ? "campfire_pot" : "cooking_pot";
            // The campfire pot saves four timers and the cooking pot three.
            int timers = pot instanceof TileEntityCampfirePot ? 4 : 3;
            TileEntity loaded = Host.place(new World(false), new BlockPos(9, 9, 9), name);
            ((IInventory) loaded).func_70299_a(8, new ItemStack(Items.field_151172_bF));
            loaded.func_145839_a(pot.func_189515_b(new NBTTagCompound()));
            TileEntity synced = Host.place(client, pot.func_174877_v(), name);
            // The packet is handed over with a null network manager.
            synced.onDataPacket(null, pot.func_189518_D_());
            for (TileEntity copy : new TileEntity[]{loaded, synced}) {
                assertEquals(saved(pot, timers), saved(copy, timers));
                // Both copies also keep the original position.
                assertEquals(pot.func_174877_v(), copy.func_174877_v());
            }
            assertTrue(((IInventory) loaded).func_70301_a(8).func_190926_b());
        }
        TileEntityCampfirePot campfire = (TileEntityCampfirePot) client.func_175625_s(pos);
        TileEntityCookingPot cooking = (TileEntityCookingPot) client.func_175625_s(stove.func_177984_a());
        // The client copies report working, and the cooking pot also reports its stove's heat.
        assertTrue(campfire.isWorking() && cooking.isWorking() && cooking.isHeating());
    }

    @Test
    public void fieldsScaledBurnTimeAndItemCookTimesReportProgress() throws Exception {
        TileEntity[] pots = pots();
        assertEquals(7, ((IInventory) pots[0]).func_174890_g());
        assertEquals(6, ((IInventory) pots[1]).func_174890_g());
        for (TileEntity te : pots) {
            IInventory pot = (IInventory) te;
            // Every field id is written and then read back unchanged.
            for (int id = 0; id < pot.func_174890_g(); id++)
                pot.func_174885_b(id, 10 + id);
            for (int id = 0; id < pot.func_174890_g(); id++)
                assertEquals(10 + id, pot.func_174887_a_(id));
        }
        TileEntityCampfirePot campfire = (TileEntityCampfirePot) pots[0];
        campfire.func_174885_b(0, 100);
        // 100 left of 200, scaled to 14, gives 100 * 14 / 200 = 7.
        assertEquals(7, campfire.getBurnTimeRemainingScaled(14));

        // After a tick the pots take the recipe's min and max, 2000 and 6000.
        Host.tick(world, 1);
        TileEntityCookingPot cooking = (TileEntityCookingPot) pots[1];
        assertEquals(2000, campfire.getMinItemCookTime());
        assertEquals(6000, cooking.getMaxItemCookTime());
        campfire.func_70304_b(0);
        cooking.func_70304_b(0);
        Host.tick(world, 1);
        // With slot 0 emptied the inputs no longer match, so one tick later all four values are 0.
        assertEquals(0, campfire.getMinItemCookTime() + campfire.getMaxItemCookTime() + cooking.getMinItemCookTime() + cooking.getMaxItemCookTime());

        Properties lang = new Properties();
        // The en_us lang file must translate both pots' names.
        try (InputStream in = getClass().getResourceAsStream("/assets/proj_pot/lang/en_us.lang")) {
            lang.load(in);
        }
        assertNotNull(lang.getProperty(campfire.func_70005_c_()));
        assertNotNull(lang.getProperty(cooking.func_70005_c_()));
    }

    @Test
    public void campfirePotRendersStacksAndFluidWhileNotWorking() {
        World client = new World(true);
        Minecraft.func_71410_x().field_71441_e = client;
        TileEntityCampfirePot pot = Host.place(client, pos, "campfire_pot");
        // Slot i holds i + 1 items, and all ten stacks must be rendered.
        for (int i = 0; i < 10; i++)
            pot.func_70299_a(i, new ItemStack(Items.field_151172_bF, i + 1));
        // The colour 0x80FF0000 appears in the first vertex as red 255, green 0, blue 0, alpha
        // 128. Its texture is not on the map, so the missing sprite's UVs are used.
        Fluid unknown = new Fluid("unknown", new ResourceLocation(ProjPot.MODID, "unknown"), new ResourceLocation(ProjPot.MODID, "unknown")).setColor(0x80FF0000);
        pot.getTank().fill(new FluidStack(unknown, 1000), true);
        pot.writePacketNBT(new NBTTagCompound());
        Minecraft.func_71410_x().func_175599_af().rendered.clear();
        BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
        TileEntityRendererDispatcher.field_147556_a.func_147547_b(pot).func_192841_a(pot, 0, 0, 0, 1.0F, -1, 1.0F);
        assertEquals(10, Minecraft.func_71410_x().func_175599_af().rendered.size());
        TextureAtlasSprite missing = Minecraft.func_71410_x().func_147117_R().func_174944_f();
        // One quad of four vertices, the first at (0.125, 0.7, 0.125).
        assertEquals(4, buffer.drawn.size());
        assertArrayEquals(new double[]{0.125, 0.7, 0.125, 255, 0, 0, 128, missing.func_94209_e(), missing.func_94206_g()}, Arrays.copyOf(buffer.drawn.get(0), 9), 1e-9);

        // while working nothing is drawn
        TileEntity[] server = pots();
        Host.click(world, pos, new ItemStack(Items.field_151044_h));
        Host.tick(world, 1);
        pot.onDataPacket(null, server[0].func_189518_D_());
        Minecraft.func_71410_x().func_175599_af().rendered.clear();
        // The buffer keeps vertices across draws, so it is cleared by hand before the second
        // render.
        buffer.drawn.clear();
        TileEntityRendererDispatcher.field_147556_a.func_147547_b(pot).func_192841_a(pot, 0, 0, 0, 1.0F, -1, 1.0F);
        assertTrue(Minecraft.func_71410_x().func_175599_af().rendered.isEmpty() && buffer.drawn.isEmpty());
    }

    @Test
    public void fluidForRenderingEasesTowardsTheTank() {
        TileEntityCampfirePot pot = Host.place(world, pos, "campfire_pot");
        Host.fill(pot, 100);
        // With 100 in the tank, the first call at partial tick 0 gives 1 and the next at partial
        // tick 1 gives 10.
        assertEquals(1, pot.getFluidForRendering(0.0F).amount);
        assertEquals(10, pot.getFluidForRendering(1.0F).amount);
        tank(pot).drain(55, true);
        // Once the tank is down to 45, the drawn amount is 45.
        assertEquals(45, pot.getFluidForRendering(1.0F).amount);
        tank(pot).drain(45, true);
        // With the tank empty, successive calls give 41, then 37, then null.
        assertEquals(41, pot.getFluidForRendering(1.0F).amount);
        assertEquals(37, pot.getFluidForRendering(1.0F).amount);
        assertNull(pot.getFluidForRendering(1.0F));
    }
}
