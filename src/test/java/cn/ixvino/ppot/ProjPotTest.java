/*
 * Runs the mod as a whole against a fresh server world per test: registration, a campfire pot lit
 * with coal cooking soup and going out, the heat rules for too little fuel, too much fuel,
 * container items and a full output, and a cooking pot that cooks stew only once the stove below
 * is on. The mod and the recipe list are static, so a recipe one test adds stays for the others.
 */
package cn.ixvino.ppot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.ixvino.ppot.pot.camppot.BlockCampfirePot;
import cn.ixvino.ppot.pot.camppot.RenderTileEntityCampfirePot;
import cn.ixvino.ppot.pot.camppot.TileEntityCampfirePot;
import cn.ixvino.ppot.pot.cookingpot.BlockCookingPot;
import cn.ixvino.ppot.pot.cookingpot.TileEntityCookingPot;
import cn.ixvino.ppot.recipe.BasicPotRecipe;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Test;

/**
 * The mod starts, the campfire pot cooks, its heat rules, the cooking pot on a stove.
 */
public class ProjPotTest {
    /**
     * JUnit builds a new instance per test, so each test gets an empty world, while registrations
     * stay from Host.
     */
    private final World world = new World(false);
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    public void modStartRegistersBlocksItemsTileEntitiesAndRenderer() {
        // Each of the three blocks also needs an item block of the same name.
        for (String name : new String[]{"campfire_pot", "cooking_pot", "stove"}) {
            assertNotNull(name, ForgeRegistries.BLOCKS.getValue(new ResourceLocation(ProjPot.MODID, name)));
            assertTrue(name, ForgeRegistries.ITEMS.getValue(new ResourceLocation(ProjPot.MODID, name)) instanceof ItemBlock);
        }
        TileEntityCampfirePot campfirePot = Host.place(world, pos, "campfire_pot");
        TileEntityCookingPot cookingPot = Host.place(world, pos.func_177984_a(), "cooking_pot");
        // The saved "id" must equal the tile entity's registry name.
        assertEquals("proj_pot:campfire_pot", campfirePot.func_189515_b(new NBTTagCompound()).func_74779_i("id"));
        assertEquals("proj_pot:cooking_pot", cookingPot.func_189515_b(new NBTTagCompound()).func_74779_i("id"));
        // The dispatcher must return the renderer bound in pre-init for this tile entity type.
        assertTrue(TileEntityRendererDispatcher.field_147556_a.<TileEntityCampfirePot>func_147547_b(campfirePot) instanceof RenderTileEntityCampfirePot);
    }

    /**
     * Water 1000, the soup's two ingredients in slots 0 and 4, then a click with fuel. The gap
     * between the slots shows inputs need not be next to each other.
     */
    private TileEntityCampfirePot soupPot(BlockPos at, ItemStack fuel) {
        TileEntityCampfirePot pot = Host.place(world, at, "campfire_pot");
        Host.fill(pot, 1000);
        pot.func_70299_a(0, new ItemStack(Items.field_185164_cV));
        pot.func_70299_a(4, new ItemStack(Items.field_151054_z));
        Host.click(world, at, fuel);
        return pot;
    }

    /**
     * Reads the block at this.pos only, so it is only meaningful for a pot placed there.
     */
    private boolean state(PropertyBool property) {
        return world.func_180495_p(pos).func_177229_b(property);
    }

    @Test
    public void campfirePotLitWithCoalCooksBeetrootSoupThenGoesOut() {
        // Two coal, so the single coal left after the click proves exactly one was used.
        ItemStack coal = new ItemStack(Items.field_151044_h, 2);
        TileEntityCampfirePot pot = soupPot(pos, coal);
        assertEquals(1, coal.func_190916_E());
        assertTrue(state(BlockCampfirePot.BURNING));
        // BURNING is set by the click, but WORKING only after the first tick.
        Host.tick(world, 1);
        assertTrue(state(BlockCampfirePot.WORKING));
        // After 100 ticks in all, the soup is in slot 9, both inputs are gone and the tank holds
        // 1000 - 250 = 750.
        Host.tick(world, 99);
        assertEquals(Items.field_185165_cW, pot.func_70301_a(9).func_77973_b());
        assertTrue(pot.func_70301_a(0).func_190926_b() && pot.func_70301_a(4).func_190926_b());
        assertEquals(750, pot.getTank().getFluidAmount());
        // On tick 101 there is nothing left to cook, so WORKING clears while the fire burns on.
        Host.tick(world, 1);
        assertFalse(state(BlockCampfirePot.WORKING));
        assertTrue(state(BlockCampfirePot.BURNING));
        // By tick 200 the full burn time of 200 set by the click has run out.
        Host.tick(world, 99);
        assertFalse(state(BlockCampfirePot.BURNING));
        // The same tile entity object remains after the flag changes.
        assertSame(pot, world.func_175625_s(pos));
    }

    @Test
    public void heatRules() {
        // a stick burns too low: nothing used, nothing made
        TileEntityCampfirePot pot = soupPot(new BlockPos(1, 64, 0), new ItemStack(Items.field_151055_y));
        Host.tick(world, 100);
        assertTrue(pot.func_70301_a(9).func_190926_b());
        assertEquals(1, pot.func_70301_a(0).func_190916_E());
        assertEquals(1000, pot.getTank().getFluidAmount());

        // a blaze rod overcooks: ingredients and fluid used, no result
        pot = soupPot(new BlockPos(2, 64, 0), new ItemStack(Items.field_151072_bj));
        Host.tick(world, 100);
        assertTrue(pot.func_70301_a(9).func_190926_b());
        assertTrue(pot.func_70301_a(0).func_190926_b());
        assertEquals(750, pot.getTank().getFluidAmount());

        // a milk bucket leaves its bucket
        BasicPotRecipe.addRecipe(new BasicPotRecipe(new FluidStack(FluidRegistry.WATER, 100), new ItemStack(Items.field_151168_bH), 100, 2000, 6000,
                new ItemStack(Items.field_151117_aB), new ItemStack(Items.field_151172_bF)));
        pot = Host.place(world, new BlockPos(3, 64, 0), "campfire_pot");
        Host.fill(pot, 1000);
        pot.func_70299_a(2, new ItemStack(Items.field_151117_aB));
        pot.func_70299_a(3, new ItemStack(Items.field_151172_bF));
        Host.click(world, new BlockPos(3, 64, 0), new ItemStack(Items.field_151044_h));
        Host.tick(world, 100);
        assertEquals(Items.field_151168_bH, pot.func_70301_a(9).func_77973_b());
        // The milk bucket slot ends up holding field_151133_ar, not an empty slot.
        assertEquals(Items.field_151133_ar, pot.func_70301_a(2).func_77973_b());
        assertTrue(pot.func_70301_a(3).func_190926_b());

        // no room in slot 9: nothing cooks
        pot = soupPot(new BlockPos(4, 64, 0), new ItemStack(Items.field_151044_h));
        // A soup already in slot 9 blocks cooking, so the inputs stay and the pot never reports
        // working.
        pot.func_70299_a(9, new ItemStack(Items.field_185165_cW));
        Host.tick(world, 100);
        assertFalse(pot.isWorking());
        assertEquals(1, pot.func_70301_a(0).func_190916_E());
        assertEquals(1, pot.func_70301_a(9).func_190916_E());
    }

    @Test
    public void cookingPotOnStoveCooksRabbitStewOnlyWhileTheStoveIsOn() {
        // The stove starts off, so the 100 ticks below cook nothing.
        Host.place(world, pos, "stove");
        TileEntityCookingPot pot = Host.place(world, pos.func_177984_a(), "cooking_pot");
        BlockPos alone = new BlockPos(8, 64, 8);
        TileEntityCookingPot noStove = Host.place(world, alone, "cooking_pot");
        for (TileEntityCookingPot each : new TileEntityCookingPot[]{pot, noStove}) {
            Host.fill(each, 1000);
            each.func_70299_a(0, new ItemStack(Items.field_179559_bp));
            each.func_70299_a(1, new ItemStack(Items.field_151172_bF));
            each.func_70299_a(2, new ItemStack(Items.field_151168_bH));
            each.func_70299_a(3, new ItemStack(Items.field_151054_z));
        }
        Host.tick(world, 100);
        assertTrue(pot.func_70301_a(9).func_190926_b());
        assertFalse(pot.isWorking());

        // An empty hand switches the stove on.
        Host.click(world, pos, ItemStack.field_190927_a);
        Host.tick(world, 1);
        // The pot above reports WORKING one tick after the stove is turned on.
        assertTrue(world.func_180495_p(pos.func_177984_a()).func_177229_b(BlockCookingPot.WORKING));
        Host.tick(world, 99);
        // The stew appears 100 ticks after the stove was switched on, taking 250 of the 1000
        // water.
        assertEquals(Items.field_179560_bq, pot.func_70301_a(9).func_77973_b());
        assertEquals(750, pot.getTank().getFluidAmount());
        // The pot without a stove underneath never cooks.
        assertTrue(noStove.func_70301_a(9).func_190926_b());
    }
}
