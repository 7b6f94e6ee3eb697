/*
 * In pre-init, registers the three blocks, each with an item block of the same registry name, and
 * the two pots' tile entity ids. It also adds the two default recipes: 250 water, cook time 100
 * and a 2000 to 6000 window, one for soup from two stacks and one for stew from four. On the
 * client it also binds the campfire pot's renderer. Blocks, recipes and renderer only exist once
 * preInit has run.
 */
package cn.ixvino.ppot;

import cn.ixvino.ppot.pot.BlockStove;
import cn.ixvino.ppot.pot.camppot.BlockCampfirePot;
import cn.ixvino.ppot.pot.camppot.RenderTileEntityCampfirePot;
import cn.ixvino.ppot.pot.camppot.TileEntityCampfirePot;
import cn.ixvino.ppot.pot.cookingpot.BlockCookingPot;
import cn.ixvino.ppot.pot.cookingpot.TileEntityCookingPot;
import cn.ixvino.ppot.recipe.BasicPotRecipe;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(modid = ProjPot.MODID, name = "Proj Pot", version = "1.0")
public class ProjPot {
    /**
     * Prefixes every registry name, translation key and tile entity id, for example
     * "proj_pot:campfire_pot", which the registration test reads back from saved NBT.
     */
    public static final String MODID = "proj_pot";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        registerBlock(new BlockCampfirePot(), "campfire_pot");
        registerBlock(new BlockCookingPot(), "cooking_pot");
        registerBlock(new BlockStove(), "stove");
        GameRegistry.registerTileEntity(TileEntityCampfirePot.class, new ResourceLocation(MODID, "campfire_pot"));
        GameRegistry.registerTileEntity(TileEntityCookingPot.class, new ResourceLocation(MODID, "cooking_pot"));

        // Both recipes hold this one FluidStack. getResultFluid hands out copies of it, and
        // matching only reads it.
        FluidStack water = new FluidStack(FluidRegistry.WATER, 250);
        // Arguments go fluid, result, cooking time, min, max, then ingredients. The coal test
        // shows the soup in slot 9 after 100 ticks. The stick and blaze-rod tests show heat
        // outside the range either cooking nothing or burning the batch.
        BasicPotRecipe.addRecipe(new BasicPotRecipe(water, new ItemStack(Items.field_185165_cW), 100, 2000, 6000,
                new ItemStack(Items.field_185164_cV), new ItemStack(Items.field_151054_z)));
        BasicPotRecipe.addRecipe(new BasicPotRecipe(water, new ItemStack(Items.field_179560_bq), 100, 2000, 6000,
                new ItemStack(Items.field_179559_bp), new ItemStack(Items.field_151172_bF), new ItemStack(Items.field_151168_bH), new ItemStack(Items.field_151054_z)));

        // registerRenderers is client-only, so it must only be reached behind this side check.
        if (event.getSide() == Side.CLIENT)
            registerRenderers();
    }

    private static void registerBlock(Block block, String name) {
        // The translation key becomes "proj_pot.<name>". The item block shares the block's
        // registry name so the block can be held and placed.
        ForgeRegistries.BLOCKS.register(block.setRegistryName(new ResourceLocation(MODID, name)).func_149663_c(MODID + "." + name));
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    private static void registerRenderers() {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCampfirePot.class, new RenderTileEntityCampfirePot());
    }
}
