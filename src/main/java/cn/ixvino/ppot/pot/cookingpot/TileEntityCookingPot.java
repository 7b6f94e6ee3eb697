/*
 * Runs a cooking pot: on each server tick it checks whether the block below is an IStove that
 * reports heat, matches the 4000-unit tank fluid and ingredient slots 0–8 against BasicPotRecipe,
 * and advances two timers toward a result in slot 9. The tank, the ten-slot inventory and the
 * timer fields are shared by the tick logic, the container field accessors and the NBT methods.
 * Saving, the update tag and the update packet all use writePacketNBT and readPacketNBT, so disk
 * and client see the same keys. On the client, getFluidForRendering eases the drawn fluid level
 * toward the tank's real amount.
 */
package cn.ixvino.ppot.pot.cookingpot;

import cn.ixvino.ppot.pot.IStove;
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

/**
 * Slots 0–8 hold ingredients and slot 9 holds the cooked result; recipe matching only ever looks
 * at the first nine.
 */
public class TileEntityCookingPot extends TileEntity implements ITickable, IInventory {
    /**
     * Holds at most 4000. Every content change marks the tile dirty so it is saved, and calls
     * refresh so clients see the new fluid.
     */
    public FluidTank tank = new FluidTank(4000) {
        @Override
        protected void onContentsChanged() {
            TileEntityCookingPot.this.func_70296_d();
            TileEntityCookingPot.this.refresh();
        }
    };

    /**
     * Client-side cache of the fluid as drawn, which lags behind the tank; null means nothing is
     * drawn.
     */
    private FluidStack liquidForRendering = null;

    public FluidTank getTank() {
        return tank;
    }

    @SideOnly(Side.CLIENT)
    public FluidStack getFluidForRendering(float partialTicks) {
        // When the tank holds a fluid that does not equal the cached one, the cache restarts at
        // amount 0 of that fluid, so the level grows in from empty.
        FluidStack actual = tank.getFluid();
        if (actual != null && !actual.equals(liquidForRendering)) {
            liquidForRendering = new FluidStack(actual, 0);
        }

        if (liquidForRendering == null)
            return null;

        int actualAmount = actual == null ? 0 : actual.amount;
        int delta = actualAmount - liquidForRendering.amount;

        // Gaps of 40 or less snap straight to the real amount. Larger gaps move by a tenth of the
        // gap scaled by partialTicks, e.g. gap 1000 at partialTicks 0.5 gives (int)(1000 × 0.5 ×
        // 0.1) = 50 per frame.
        if (Math.abs(delta) <= 40)
            liquidForRendering.amount = actualAmount;
        else {
            int i = (int) (delta * partialTicks * 0.1);
            // Truncation can give 0 for small partialTicks; forcing ±1 keeps the level moving so
            // it still reaches the real amount.
            if (i == 0)
                i = delta > 0 ? 1 : -1;

            liquidForRendering.amount += i;
        }

        // An emptied display clears the cache, so the next fluid restarts from 0.
        if (liquidForRendering.amount == 0)
            liquidForRendering = null;

        return liquidForRendering;
    }

    /**
     * Runs only when a world is set and only on the server. It re-notifies the block with its
     * unchanged state so clients receive the new tank contents.
     */
    protected void refresh() {
        if (func_145830_o() && !field_145850_b.field_72995_K) {
            IBlockState state = field_145850_b.func_180495_p(field_174879_c);
            field_145850_b.markAndNotifyBlock(field_174879_c, field_145850_b.func_175726_f(field_174879_c), state, state, 11);
        }
    }

    public boolean isHeating() {
        return heating;
    }

    /**
     * Set on the server only when the block below is an IStove; otherwise it keeps its previous or
     * loaded value.
     */
    private boolean heating;

    @SuppressWarnings("deprecation")
    public void func_73660_a() {
        boolean wasHeating = isHeating();
        boolean wasWorking = this.isWorking();
        boolean needsUpdate = false;

        // This reads the heating flag from the previous tick, because the stove below is checked
        // only further down. Not heating zeroes the per-tick increment, and heating restores it to
        // 50 whenever it is not positive.
        if (!this.isHeating()) {
            this.currentItemBurnTime = 0;
        } else if (currentItemBurnTime <= 0) {
            this.currentItemBurnTime = 50;
        }

        if (!this.field_145850_b.field_72995_K) {
            // The heat source is the block directly beneath the pot.
            Block source = this.func_145831_w().func_180495_p(this.func_174877_v().func_177977_b()).func_177230_c();
            if (source instanceof IStove) {
                IStove heat_source = (IStove) source;
                this.heating = heat_source.isHeating(this.func_145831_w(), this.func_145831_w().func_180495_p(this.func_174877_v().func_177977_b()));
            }
            if (getTank() != null) {
                ArrayList<ItemStack> inventoryList = Lists.newArrayList();
                // Only occupied ingredient slots are passed to recipe matching, so empty slots
                // never count as ingredients.
                for (int i = 0; i < 9; ++i) {
                    if (!this.inventory.get(i).func_190926_b()) {
                        inventoryList.add(this.inventory.get(i).func_77946_l());
                    }
                }
                ItemStack itemstack = this.inventory.get(9);
                FluidStack tank_fluid = getTank().getFluid();
                if (this.isRecipes(tank_fluid, inventoryList)) {
                    IPotRecipe current_recipe = BasicPotRecipe.get(tank_fluid, inventoryList);
                    ItemStack result = current_recipe.getResultItemStack(tank_fluid, inventoryList);
                    FluidStack fluidStack = current_recipe.getResultFluid(tank_fluid);

                    // These limits are copied from the current recipe every tick so the container
                    // fields report the active recipe's times.
                    if (this.maxCookTime != current_recipe.getCookingTime()) {
                        this.maxCookTime = current_recipe.getCookingTime();
                    }
                    if (this.minitemCookTime != current_recipe.getMinCookingTime()) {
                        this.minitemCookTime = current_recipe.getMinCookingTime();
                    }
                    if (this.maxitemCookTime != current_recipe.getMaxCookingTime()) {
                        this.maxitemCookTime = current_recipe.getMaxCookingTime();
                    }
                    // Cooking advances only while heated and while the RecipesUtil check on the
                    // result against the output slot passes. Any stop resets both timers, so an
                    // interrupted batch starts over.
                    this.working =
                            RecipesUtil.getInstance().canIncrease(result, itemstack)
                                    && this.isHeating();
                    // Each working tick adds 1 to cookTime and currentItemBurnTime (normally 50)
                    // to itemCookTime. With a max item time of 1000, itemCookTime passes it on the
                    // 21st working tick (1050).
                    if (this.working) {
                        ++this.cookTime;
                        this.itemCookTime += this.currentItemBurnTime;
                    } else {
                        this.cookTime = 0;
                        this.itemCookTime = 0;
                    }
                    // Overcooking: past the recipe's max item time, one of each ingredient is
                    // consumed and the recipe fluid drained with no result. Both timers restart.
                    if (this.itemCookTime > this.maxitemCookTime) {
                        this.cookTime = 0;
                        this.itemCookTime = 0;
                        for (int i = 0; i < 9; ++i) {
                            // An ingredient whose item has a container item is swapped for that
                            // container when it is the last one; otherwise one is removed. A
                            // container item is also dropped into the world at the pot.
                            if (!this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_190926_b()) {
                                if (this.inventory.get(i).func_190916_E() == 1) {
                                    this.inventory.set(i, this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_77946_l());
                                } else {
                                    this.func_70298_a(i, 1);
                                }
                                Block.func_180635_a(this.func_145831_w(), func_174877_v(), this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i).func_77946_l()));
                            } else {
                                this.func_70298_a(i, 1);
                            }
                        }
                        // The drain happens only when the recipe reports a positive fluid cost.
                        if ((fluidStack != null) && (fluidStack.amount > 0)) {
                            this.tank.drain(fluidStack, true);
                        }
                    }
                    // The batch ends once cookTime reaches the recipe's cooking time. It yields
                    // output only if itemCookTime has reached the minimum; otherwise the
                    // ingredients stay and only the timers reset.
                    if (this.cookTime >= current_recipe.getCookingTime()) {
                        this.cookTime = 0;
                        if (this.itemCookTime >= current_recipe.getMinCookingTime()) {
                            // An empty output slot gets a copy of the result. A matching stack
                            // grows by the result count, which can exceed 64 since no cap is
                            // applied here.
                            if (itemstack.func_190926_b()) {
                                this.inventory.set(9, result.func_77946_l());
                            } else if (itemstack.func_77969_a(result)) {
                                itemstack.func_190917_f(result.func_190916_E());
                            }
                            if ((fluidStack != null) && (fluidStack.amount > 0)) {
                                this.tank.drain(fluidStack, true);
                            }
                            for (int i = 0; i < 9; ++i) {
                                if (!this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_190926_b()) {
                                    if (this.inventory.get(i).func_190916_E() == 1) {
                                        this.inventory.set(i, this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i)).func_77946_l());
                                    } else {
                                        this.func_70298_a(i, 1);
                                    }
                                    Block.func_180635_a(this.func_145831_w(), func_174877_v(), this.inventory.get(i).func_77973_b().getContainerItem(this.inventory.get(i).func_77946_l()));
                                } else {
                                    this.func_70298_a(i, 1);
                                }
                            }
                            needsUpdate = true;
                        }
                        // itemCookTime is cleared on completion whether or not output was
                        // produced, so the next batch starts from zero.
                        this.itemCookTime = 0;
                    }
                } else {
                    // With no valid recipe, everything resets, including the cached min and max
                    // item times, so the GUI shows no progress.
                    this.working = false;
                    this.cookTime = 0;
                    this.itemCookTime = 0;
                    this.maxitemCookTime = 0;
                    this.minitemCookTime = 0;
                }
                // A change in heating or working marks the tile dirty. A change in working also
                // updates the block through BlockCookingPot.setState.
                if (wasHeating != this.isHeating()) {
                    needsUpdate = true;
                }
                if (wasWorking != this.isWorking()) {
                    needsUpdate = true;
                    BlockCookingPot.setState(this.isWorking(), this.field_145850_b, this.field_174879_c);
                }
            }
            if (needsUpdate) {
                this.func_70296_d();
            }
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
     * Sized from the slot count (10); each slot starts as the empty stack rather than null.
     */
    protected NonNullList<ItemStack> inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
    /**
     * Amount added to itemCookTime per working tick: 0 when not heating, otherwise kept positive
     * (50 after a reset).
     */
    private int currentItemBurnTime;
    private int cookTime;
    private int itemCookTime;
    private int maxCookTime;
    private int minitemCookTime;
    private int maxitemCookTime;
    private boolean working;

    /**
     * Get the name of this object. For players this returns their username
     */
    @Override
    public String func_70005_c_() {
        return "container.proj_pot.cookingpot";
    }

    /**
     * Returns true if this thing is named
     */
    @Override
    public boolean func_145818_k_() {
        return false;
    }

    /**
     * Returns the number of slots in the inventory.
     */
    @Override
    public int func_70302_i_() {
        return 10;
    }

    /**
     * Returns true if all the stacks in this pile are empty.
     */
    @Override
    public boolean func_191420_l() {
        return inventory.stream().allMatch(ItemStack::func_190926_b);
    }

    /**
     * Returns the stack in the given slot.
     */
    @Override
    public ItemStack func_70301_a(int index) {
        return this.inventory.get(index);
    }

    /**
     * Removes up to a specified number of items from an inventory slot and returns them in a new stack.
     */
    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack itemstack = ItemStackHelper.func_188382_a(this.inventory, index, count);
        if (!itemstack.func_190926_b()) {
            this.func_70296_d();
        }
        return itemstack;
    }

    /**
     * Removes a stack from the given slot and returns it.
     */
    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.inventory.set(index, stack);
        // The stored reference is the same stack, so clamping its count to 64 here also clamps
        // what the slot holds.
        if (stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        this.func_70296_d();
    }

    /**
     * Returns the maximum stack size for an inventory slot.
     */
    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this exact tile is still registered at its position and the player is
        // within 8 blocks of the block centre (squared distance at most 64).
        if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) return false;
        final double X_CENTRE_OFFSET = 0.5;
        final double Y_CENTRE_OFFSET = 0.5;
        final double Z_CENTRE_OFFSET = 0.5;
        final double MAXIMUM_DISTANCE_SQ = 8.0 * 8.0;
        return player.func_70092_e(field_174879_c.func_177958_n() + X_CENTRE_OFFSET, field_174879_c.func_177956_o() + Y_CENTRE_OFFSET, field_174879_c.func_177952_p() + Z_CENTRE_OFFSET) <= MAXIMUM_DISTANCE_SQ;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
        func_70296_d();
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
        func_70296_d();
    }

    /**
     * Returns true if automation is allowed to insert the given stack (ignoring stack size) into the given slot. For
     * guis use Slot.isItemValid
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        // Slot 9 rejects inserted stacks, so it only fills from cooking.
        return index < 9; //输入槽允许任意值
    }

    @Override
    public int func_174887_a_(int id) {
        // Field ids 0–5 map to the six timer values exchanged through the container; unknown ids
        // read as 0 and are ignored on write.
        switch (id) {
            case 0:
                return this.cookTime;
            case 1:
                return this.currentItemBurnTime;
            case 2:
                return this.itemCookTime;
            case 3:
                return this.maxCookTime;
            case 4:
                return this.minitemCookTime;
            case 5:
                return this.maxitemCookTime;
            default:
                return 0;
        }
    }

    @Override
    public void func_174885_b(int id, int value) {
        switch (id) {
            case 0:
                this.cookTime = value;
                break;
            case 1:
                this.currentItemBurnTime = value;
                break;
            case 2:
                this.itemCookTime = value;
                break;
            case 3:
                this.maxCookTime = value;
                break;
            case 4:
                this.minitemCookTime = value;
                break;
            case 5:
                this.maxitemCookTime = value;
                break;
        }
    }

    @Override
    public int func_174890_g() {
        // Must match the number of ids handled in the two switches above.
        return 6;
    }

    @Override
    public void func_174888_l() {
        this.inventory.clear();
    }

    public NonNullList<ItemStack> getInventory() {
        return this.inventory;
    }

    /**
     * A recipe counts as valid only if one exists for this fluid and these items and it yields a
     * non-empty result.
     */
    protected boolean isRecipes(FluidStack fluid, List<ItemStack> items) {
        IPotRecipe recipe = BasicPotRecipe.get(fluid, items);
        if (recipe != null) {
            ItemStack result = recipe.getResultItemStack(fluid, items);
            return !result.func_190926_b();
        }
        return false;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // The tank is exposed as a fluid handler on every side, including a null facing.
        return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY ||
                super.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(tank);
        }
        return super.getCapability(capability, facing);
    }

    public boolean shouldRefresh(World world, BlockPos pos, @Nonnull IBlockState oldState, @Nonnull IBlockState newState) {
        // The tile entity, with its tank and inventory, survives block state changes and is
        // replaced only when the block type itself changes.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    @Nonnull
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        NBTTagCompound ret = super.func_189515_b(nbt);
        writePacketNBT(ret);
        return ret;
    }

    @Nonnull
    public final NBTTagCompound func_189517_E_() {
        // The update tag carries the full save data, including position and id from the
        // superclass.
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        readPacketNBT(nbt);
    }

    /**
     * Shared by saving and client sync. The min, max and total cook times are not written; the
     * server re-derives them from the recipe each tick. Writing also snaps the render cache to a
     * copy of the tank fluid.
     */
    public void writePacketNBT(NBTTagCompound cmp) {
        ItemStackHelper.func_191282_a(cmp, this.inventory);
        cmp.func_74757_a("isHeating", this.heating);
        cmp.func_74768_a("CookTime", this.cookTime);
        cmp.func_74768_a("ItemCookTime", this.itemCookTime);
        cmp.func_74768_a("currentItemBurnTime", this.currentItemBurnTime);
        cmp.func_74757_a("isWorking", this.working);
        NBTTagCompound tankTag = this.tank.writeToNBT(new NBTTagCompound());
        cmp.func_74782_a("Tank", tankTag);
        if (this.tank.getFluid() != null) {
            this.liquidForRendering = this.tank.getFluid().copy();
        }
    }

    public void readPacketNBT(NBTTagCompound cmp) {
        // A fresh ten-slot list is built first, so any slot absent from the tag ends up empty
        // instead of keeping its old stack.
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(cmp, this.inventory);
        this.heating = cmp.func_74767_n("isHeating");
        this.cookTime = cmp.func_74762_e("CookTime");
        this.itemCookTime = cmp.func_74762_e("ItemCookTime");
        this.working = cmp.func_74767_n("isWorking");
        this.currentItemBurnTime = cmp.func_74762_e("currentItemBurnTime");
        this.tank.readFromNBT(cmp.func_74775_l("Tank"));
    }

    /**
     * The packet carries only writePacketNBT data and no superclass fields; onDataPacket reads it
     * back with readPacketNBT.
     */
    public final SPacketUpdateTileEntity func_189518_D_() {
        NBTTagCompound tag = new NBTTagCompound();
        writePacketNBT(tag);
        return new SPacketUpdateTileEntity(field_174879_c, -999, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        super.onDataPacket(net, packet);
        readPacketNBT(packet.func_148857_g());
    }

    /**
     * @return 获取最小烹饪时间
     */
    public int getMinItemCookTime() {
        return this.minitemCookTime;
    }

    /**
     * @return 获取最大烹饪时间
     */
    public int getMaxItemCookTime() {
        return this.maxitemCookTime;
    }

    /**
     * @param maxitemCookTime 设置最大烹饪时间
     */
    public void setMaxItemCookTime(int maxitemCookTime) {
        // This value is overwritten from the recipe on the next server tick while a recipe
        // matches, and reset to 0 when none does.
        this.maxitemCookTime = maxitemCookTime;
    }
}
