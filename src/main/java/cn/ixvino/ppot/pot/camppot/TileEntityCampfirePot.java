/*
 * Runs a campfire pot that turns up to nine ingredient stacks plus the fluid in a 2000-unit tank
 * into one result stack in slot 9, heated by a burn counter. On each server tick it copies the
 * non-empty input slots, asks BasicPotRecipe for a recipe matching them and the tank fluid, and
 * advances two counters: cookTime by one per tick and itemCookTime by currentItemBurnTime per
 * tick. When cookTime reaches the recipe's cooking time, a result is made only if itemCookTime has
 * reached the recipe minimum; passing the maximum first uses up the inputs for nothing. Inventory,
 * counters and tank go through writePacketNBT and readPacketNBT, which both world saving and the
 * update packet use, and the tank is also offered through the Forge fluid capability.
 */
package cn.ixvino.ppot.pot.camppot;

import cn.ixvino.ppot.recipe.BasicPotRecipe;
import cn.ixvino.ppot.recipe.IPotRecipe;
import cn.ixvino_mmf.mmlib.util.RecipesUtil;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityCampfirePot extends TileEntity implements ITickable, IInventory {
    /**
     * Any change to the tank's contents marks the tile dirty, so it is saved, and goes through
     * refresh(), so clients get a block update whenever the fluid is filled or drained.
     */
    public FluidTank tank = new FluidTank(2000) {
        @Override
        protected void onContentsChanged() {
            func_70296_d();
            refresh();
        }
    };
    /**
     * Client-side copy of the tank fluid whose amount getFluidForRendering moves toward the real
     * amount a step at a time; null means nothing is drawn.
     */
    private FluidStack liquidForRendering = null;
    /**
     * Counts down by one each tick while above zero; isBurning reads it through id 0 of
     * func_174887_a_.
     */
    private int burnTime;
    /**
     * Heat added to itemCookTime on each working tick; reset to zero on any tick that starts with
     * the pot not burning.
     */
    private int currentItemBurnTime;
    private int cookTime;
    /**
     * Running sum of currentItemBurnTime over the current batch, checked against minitemCookTime
     * and maxitemCookTime.
     */
    private int itemCookTime;
    /**
     * These three are copied from the matched recipe each server tick and are exposed through ids
     * 4 to 6 for display.
     */
    private int maxCookTime;
    private int minitemCookTime;
    private int maxitemCookTime;
    /**
     * Set on the server only while a recipe matches: true when the result fits the output slot
     * according to RecipesUtil.canIncrease and the pot is burning.
     */
    private boolean working;

    public FluidTank getTank() {
        return tank;
    }

    /**
     * Draws the fluid level eased toward the tank amount. When the tank fluid is non-null and not
     * equal to the shown one, a new stack of that fluid starting at amount 0 is used, so the level
     * rises from empty; when the tank empties, the shown amount shrinks to 0 and then becomes
     * null.
     */
    @SideOnly(Side.CLIENT)
    public FluidStack getFluidForRendering(float partialTicks) {
        FluidStack actual = tank.getFluid();
        if (actual != null && !actual.equals(liquidForRendering))
            liquidForRendering = new FluidStack(actual, 0);

        if (liquidForRendering == null)
            return null;

        int actualAmount = actual == null ? 0 : actual.amount;
        int delta = actualAmount - liquidForRendering.amount;

        // Gaps of 40 or less snap at once. Otherwise the step is a tenth of the gap scaled by
        // partialTicks, at least one unit: tank 1000, shown 0, partialTicks 0.5 gives (int)(1000 *
        // 0.5 * 0.1) = 50, so 50 is shown.
        if (Math.abs(delta) <= 40)
            liquidForRendering.amount = actualAmount;
        else {
            int i = (int) (delta * partialTicks * 0.1);
            if (i == 0)
                i = delta > 0 ? 1 : -1;
            liquidForRendering.amount += i;
        }
        if (liquidForRendering.amount == 0)
            liquidForRendering = null;
        return liquidForRendering;
    }

    public boolean isBurning() {
        return this.func_174887_a_(0) > 0;
    }

    /**
     * Does nothing until a world is set, and only acts on the server; the same state is passed as
     * old and new, so the block is not changed.
     */
    protected void refresh() {
        if (func_145830_o() && !this.field_145850_b.field_72995_K) {
            IBlockState state = this.field_145850_b.func_180495_p(this.field_174879_c);
            this.field_145850_b.markAndNotifyBlock(this.field_174879_c, this.field_145850_b.func_175726_f(this.field_174879_c), state, state, 11);
        }
    }

    @Override
    public void func_73660_a() {
        // Snapshots taken before any change, so only a flip of burning or working during this tick
        // calls BlockCampfirePot.setState.
        boolean wasBurning = isBurning();
        boolean wasWorking = this.isWorking();
        boolean updated = false;
        // This countdown runs on both client and server; the rest of the method is server only.
        if (this.isBurning())
            --this.burnTime;
        else this.currentItemBurnTime = 0;
        if (!this.field_145850_b.field_72995_K) {
            if (this.getTank() != null) {
                // Copies of the stacks, so the recipe lookup cannot change the slots; empty slots
                // are skipped, so list positions do not match slot numbers.
                ArrayList<ItemStack> inventoryList = Lists.newArrayList();
                for (int i = 0; i < 9; i++) {
                    if (!this.inventory.get(i).func_190926_b())
                        inventoryList.add(this.inventory.get(i).func_77946_l());
                }
                ItemStack itemstack = this.inventory.get(9);
                FluidStack tank_fluid = this.getTank().getFluid();
                if (isRecipes(tank_fluid, inventoryList)) {
                    IPotRecipe current_recipe = BasicPotRecipe.get(tank_fluid, inventoryList);
                    ItemStack result = current_recipe.getResultItemStack(tank_fluid, inventoryList);
                    FluidStack fluidStack = current_recipe.getResultFluid(tank_fluid);
                    if (maxCookTime != current_recipe.getCookingTime())
                        maxCookTime = current_recipe.getCookingTime();
                    if (minitemCookTime != current_recipe.getMinCookingTime())
                        minitemCookTime = current_recipe.getMinCookingTime();
                    if (maxitemCookTime != current_recipe.getMaxCookingTime())
                        maxitemCookTime = current_recipe.getMaxCookingTime();
                    // Both conditions are needed, so a full or mismatched output slot or a cold
                    // fire resets both counters below and the batch restarts.
                    this.working = RecipesUtil.getInstance().canIncrease(result, itemstack) && this.isBurning();
                    if (working) {
                        ++this.cookTime;
                        itemCookTime += currentItemBurnTime;
                    } else {
                        this.cookTime = 0;
                        this.itemCookTime = 0;
                    }
                    // overcooked: the ingredients and fluid are used up without a result
                    if (itemCookTime > maxitemCookTime) {
                        this.cookTime = 0;
                        this.itemCookTime = 0;
                        // Takes one item from every ingredient slot. A stack of one is replaced by
                        // its container item; a larger stack loses one and its container item goes
                        // to Block.func_180635_a at the pot's position.
                        for (int i = 0; i < 9; i++) {
                            if (!this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_190926_b()) {
                                if (this.inventory.get(i).func_190916_E() == 1)
                                    this.inventory.set(i, this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_77946_l());
                                else this.func_70298_a(i, 1);
                                Block.func_180635_a(func_145831_w(), func_174877_v(), inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i).func_77946_l()));
                            } else this.func_70298_a(i, 1);
                        }
                        if (fluidStack != null && fluidStack.amount > 0)
                            this.tank.drain(fluidStack, true);
                    }
                    // The overcook check above runs first. Example with cooking time 100, min 300,
                    // max 600: at 5 heat per tick itemCookTime is 500 at tick 100, a result; at 7
                    // it hits 602 at tick 86 and the batch is lost; at 2 it is only 200 at tick
                    // 100, so nothing is made.
                    if (this.cookTime >= current_recipe.getCookingTime()) {
                        this.cookTime = 0;
                        if (this.itemCookTime >= current_recipe.getMinCookingTime()) {
                            // The result is placed only into an empty slot or added to a stack
                            // that matches it under func_77969_a, growing it by the result's
                            // count.
                            if (itemstack.func_190926_b())
                                this.inventory.set(9, result.func_77946_l());
                            else if (itemstack.func_77969_a(result))
                                itemstack.func_190917_f(result.func_190916_E());
                            if (fluidStack != null && fluidStack.amount > 0)
                                this.tank.drain(fluidStack, true);
                            for (int i = 0; i < 9; i++) {
                                if (!this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_190926_b()) {
                                    if (this.inventory.get(i).func_190916_E() == 1)
                                        this.inventory.set(i, this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_77946_l());
                                    else this.func_70298_a(i, 1);
                                    Block.func_180635_a(func_145831_w(), func_174877_v(), inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i).func_77946_l()));
                                } else this.func_70298_a(i, 1);
                            }
                            updated = true;
                        }
                        // Reset even when the minimum was missed, so an undercooked batch keeps
                        // its inputs and starts counting heat again from zero.
                        this.itemCookTime = 0;
                    }
                } else {
                    // No recipe matched, so all batch progress and the cached item time limits are
                    // cleared; maxCookTime keeps its last value.
                    this.working = false;
                    this.cookTime = 0;
                    this.itemCookTime = 0;
                    this.maxitemCookTime = 0;
                    this.minitemCookTime = 0;
                }
                // Both branches send the current burning and working flags together, so the block
                // always gets the pair as it stands after this tick.
                if (wasBurning != isBurning()) {
                    updated = true;
                    BlockCampfirePot.setState(isBurning(), this.isWorking(), this.field_145850_b, this.field_174879_c);
                } else if (wasWorking != this.isWorking()) {
                    updated = true;
                    BlockCampfirePot.setState(isBurning(), this.isWorking(), this.field_145850_b, this.field_174879_c);
                }
            }
            if (updated)
                func_70296_d();
        }
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
    }

    public boolean isWorking() {
        return this.working;
    }

    /**
     * Built by a field initializer from func_70302_i_, which returns a constant: slots 0 to 8 hold
     * ingredients and slot 9 holds the result.
     */
    protected NonNullList<ItemStack> inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);

    public String func_70005_c_() {
        return "container.proj_pot.campfirepot";//IN lang files
    }

    public boolean func_145818_k_() {
        return false;
    }

    public int func_70302_i_() {
        return 9 + 1;
    }

    public boolean func_191420_l() {
        for (ItemStack itemstack : this.inventory) {
            if (!itemstack.func_190926_b())
                return false;
        }
        return true;
    }

    public ItemStack func_70301_a(int index) {
        return this.inventory.get(index);
    }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack itemstack = ItemStackHelper.func_188382_a(this.inventory, index, count);
        if (!itemstack.func_190926_b())
            func_70296_d();
        return itemstack;
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    public void func_70299_a(int index, ItemStack stack) {
        this.inventory.set(index, stack);
        // The stack is stored first and then trimmed in place to the limit of 64, so the stored
        // stack is the trimmed one.
        if (stack.func_190916_E() > this.func_70297_j_())
            stack.func_190920_e(this.func_70297_j_());
        this.func_70296_d();
    }

    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        // False once another tile stands at this position; otherwise the player's distance to the
        // block centre, offset 0.5 on each axis, must be within 64.
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this)
            return false;
        else {
            return player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64;
        }
    }

    public void func_174889_b(EntityPlayer player) {
        this.func_70296_d();
    }

    public void func_174886_c(EntityPlayer player) {
        this.func_70296_d();
    }

    public boolean func_94041_b(int index, ItemStack stack) {
        // Only the ingredient slots accept items through this check; the output slot 9 is refused.
        return index < 9;
    }

    /**
     * Ids 0 to 6 map to the seven counters, and func_174885_b uses the same numbering; any other
     * id reads 0 here and is ignored there.
     */
    public int func_174887_a_(int id) {
        switch (id) {
            case 0:
                return this.burnTime;
            case 1:
                return this.cookTime;
            case 2:
                return this.currentItemBurnTime;
            case 3:
                return this.itemCookTime;
            case 4:
                return this.maxCookTime;
            case 5:
                return this.minitemCookTime;
            case 6:
                return this.maxitemCookTime;
            default:
                return 0;
        }
    }

    public void func_174885_b(int id, int value) {
        switch (id) {
            case 0:
                this.burnTime = value;
                break;
            case 1:
                this.cookTime = value;
                break;
            case 2:
                this.currentItemBurnTime = value;
                break;
            case 3:
                this.itemCookTime = value;
                break;
            case 4:
                this.maxCookTime = value;
                break;
            case 5:
                this.minitemCookTime = value;
                break;
            case 6:
                this.maxitemCookTime = value;
                break;
        }
    }

    public int func_174890_g() {
        // Matches the seven ids 0 to 6 handled by func_174887_a_ and func_174885_b.
        return 7;
    }

    public void func_174888_l() {
        this.inventory.clear();
    }

    public NonNullList<ItemStack> getInventory() {
        return this.inventory;
    }

    @SideOnly(Side.CLIENT)
    public int getBurnTimeRemainingScaled(int scale) {
        // The scale is against 200. For example, burnTime 100 with scale 14 gives 7.
        return this.burnTime * scale / 200;
    }

    /**
     * True only when a recipe exists and its result for these inputs is not empty; the tick then
     * fetches the same recipe again to use it.
     */
    protected boolean isRecipes(FluidStack fluid, List<ItemStack> items) {
        IPotRecipe recipe = BasicPotRecipe.get(fluid, items);
        if (recipe != null) {
            ItemStack result = recipe.getResultItemStack(fluid, items);
            if (!result.func_190926_b())
                return true;
        }
        return false;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The fluid capability is claimed for every side, including a null facing, and
        // getCapability hands out the same tank.
        return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(tank);
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, @Nonnull IBlockState oldState, @Nonnull IBlockState newState) {
        // The tile is replaced only when the block itself changes, so a state change that keeps
        // the same block keeps this tile, its inventory and its tank.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Nonnull
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        NBTTagCompound ret = super.func_189515_b(nbt);
        writePacketNBT(ret);
        return ret;
    }

    @Nonnull
    @Override
    public final NBTTagCompound func_189517_E_() {
        return this.func_189515_b(new NBTTagCompound());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        readPacketNBT(nbt);
    }

    /**
     * Only inventory, burn and cook counters, the working flag and the tank are written;
     * maxCookTime and the item time limits are left out. Setting liquidForRendering to a copy of
     * the tank fluid makes the shown level jump straight to the real amount.
     */
    public void writePacketNBT(NBTTagCompound cmp) {
        ItemStackHelper.func_191282_a(cmp, this.inventory);
        cmp.func_74768_a("BurnTime", burnTime);
        cmp.func_74768_a("CookTime", cookTime);
        cmp.func_74768_a("ItemCookTime", itemCookTime);
        cmp.func_74768_a("currentItemBurnTime", currentItemBurnTime);
        cmp.func_74757_a("isWorking", working);
        NBTTagCompound tankTag = tank.writeToNBT(new NBTTagCompound());
        cmp.func_74782_a("Tank", tankTag);
        if (tank.getFluid() != null)
            liquidForRendering = tank.getFluid().copy();
    }

    public void readPacketNBT(NBTTagCompound cmp) {
        // A fresh list of ten empty stacks, so a slot missing from the tag comes back empty
        // instead of keeping its old stack.
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(cmp, this.inventory);
        burnTime = cmp.func_74762_e("BurnTime");
        cookTime = cmp.func_74762_e("CookTime");
        itemCookTime = cmp.func_74762_e("ItemCookTime");
        working = cmp.func_74767_n("isWorking");
        currentItemBurnTime = cmp.func_74762_e("currentItemBurnTime");
        this.tank.readFromNBT(cmp.func_74775_l("Tank"));
    }

    @Override
    public final SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound tag = new NBTTagCompound();
        writePacketNBT(tag);
        // The packet carries only the writePacketNBT data, without the superclass position fields.
        return new SPacketUpdateTileEntity(this.field_174879_c, -999, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        // The packet tag is read over the superclass handling, replacing inventory, counters and
        // tank on the receiving side.
        readPacketNBT(packet.func_148857_g());
    }

    public int getMinItemCookTime() {
        return minitemCookTime;
    }

    public int getMaxItemCookTime() {
        return maxitemCookTime;
    }

    /**
     * On the server the next tick overwrites this, with the recipe's maximum or with 0 when no
     * recipe matches.
     */
    public void setMaxItemCookTime(int maxitemCookTime) {
        this.maxitemCookTime = maxitemCookTime;
    }
}
