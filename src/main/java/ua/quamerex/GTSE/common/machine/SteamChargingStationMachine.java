/*
 * Implements a GregTech machine that stores steam in a single-storage tank and tops up
 * steam-powered items held in nine slots. Once loaded on the server, a per-tick subscription calls
 * chargeItems. That method walks the slots in order, drains up to CHARGE_PER_TICK per item from
 * the tank and hands it to the item through ISteamPowered. Tank and slot contents are written to
 * and read back from the machine's persisted tag by hand. createUI lays out the tank, a 3x3 slot
 * grid and the player inventory on a fixed 176x166 panel. The tick subscription is created in
 * onLoad and cancelled in onUnload.
 */
package ua.quamerex.GTSE.common.machine;

import com.gregtechceu.gtceu.api.capability.recipe.IO;
import com.gregtechceu.gtceu.api.gui.GuiTextures;
import com.gregtechceu.gtceu.api.gui.widget.SlotWidget;
import com.gregtechceu.gtceu.api.gui.widget.TankWidget;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.TickableSubscription;
import com.gregtechceu.gtceu.api.machine.feature.IUIMachine;
import com.gregtechceu.gtceu.api.machine.trait.NotifiableFluidTank;
import com.gregtechceu.gtceu.api.machine.trait.NotifiableItemStackHandler;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.lowdragmc.lowdraglib.gui.modular.ModularUI;
import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;
import com.lowdragmc.lowdraglib.gui.widget.custom.PlayerInventoryWidget;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

import ua.quamerex.GTSE.api.capability.ISteamPowered;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteamChargingStationMachine extends MetaMachine implements IUIMachine {

    // Configuration constants
    protected static final int TANK_CAPACITY = 512000; // 512 buckets
    /**
     * createUI places a widget for each index from 0 to 8 by hand, so changing this count needs
     * matching SlotWidget entries there.
     */
    protected static final int CHARGING_SLOTS = 9; // 3x3 charging slots
    /**
     * The cap applies per item, not per machine: nine items that each need at least 25 drain 225
     * in one tick. An item at 990 of 1000 gets min(10, 25) = 10.
     */
    public static final int CHARGE_PER_TICK = 25; // Steam charged per tool per tick

    /**
     * Built once and shared by every instance; GTSEMachines reads it through getShape when it
     * registers the definition.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0.05, 0.0, 0.05, 15.95, 16.0, 15.95);

    // Core components
    protected final NotifiableFluidTank steamTank;
    /**
     * Holds only stacks that pass the ISteamPowered filter set in createInventoryTrait.
     */
    protected final NotifiableItemStackHandler chargeInventory;

    // Runtime state
    protected TickableSubscription chargingSubscription;

    /**
     * Both traits are built here so the final fields are set before onLoad, persistence or the UI
     * touch them.
     */
    public SteamChargingStationMachine(IMachineBlockEntity holder) {
        super(holder);

        // Initialize components
        this.steamTank = createTankTrait();
        this.chargeInventory = createInventoryTrait();
    }

    /**
     * Only delegates to MetaMachine and adds no facing behaviour of its own.
     */
    @Override
    public Direction getFrontFacing() {
        return super.getFrontFacing();
    }

    // ===== COMPONENT CREATION =====

    public static VoxelShape getShape() {
        return SHAPE;
    }

    private NotifiableFluidTank createTankTrait() {
        // Exactly one storage of TANK_CAPACITY; chargeItems and createUI both rely on index 0
        // being the only tank.
        NotifiableFluidTank tank = new NotifiableFluidTank(this, 1, TANK_CAPACITY, IO.BOTH);
        // The filter compares each incoming fluid with GTMaterials.Steam's fluid through m_6212_,
        // so only fluid matching steam passes it.
        tank.setFilter(fluidStack -> fluidStack.getFluid().m_6212_(GTMaterials.Steam.getFluid()));
        return tank;
    }

    private NotifiableItemStackHandler createInventoryTrait() {
        NotifiableItemStackHandler inv = new NotifiableItemStackHandler(this, CHARGING_SLOTS, IO.NONE, IO.BOTH);
        // Only accept steam-powered items
        inv.setFilter(stack -> stack.m_41720_() instanceof ISteamPowered);
        return inv;
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Ticking is registered only on the server side, so the client copy never runs
        // chargeItems.
        if (!isRemote()) {
            // The previous subscription is passed in and the returned one is stored, so the field
            // holds the subscription that onUnload later cancels.
            chargingSubscription = subscribeServerTick(chargingSubscription, this::updateChargingLogic);
        }
    }

    @Override
    public void onUnload() {
        super.onUnload();

        // Clear subscription
        if (chargingSubscription != null) {
            // Cancelling stops chargeItems from running on an unloaded machine. Nulling the field
            // lets a later onLoad subscribe again.
            chargingSubscription.unsubscribe();
            chargingSubscription = null;
        }
    }

    @Override
    public void onMachineRemoved() {
        // Drop charging items when machine is removed
        if (!isRemote() && getLevel() != null && chargeInventory != null) {
            // Each stack that passes the m_41619_ check is spawned at the block position. The
            // inventory itself is not cleared here.
            BlockPos pos = getPos();
            for (int i = 0; i < chargeInventory.getSlots(); i++) {
                ItemStack stack = chargeInventory.getStackInSlot(i);
                if (!stack.m_41619_()) {
                    Containers.m_18992_(
                            getLevel(),
                            pos.m_123341_(),
                            pos.m_123342_(),
                            pos.m_123343_(),
                            stack
                    );
                }
            }
        }
    }

    // ===== PERSISTENCE =====

    @Override
    public void saveCustomPersistedData(CompoundTag tag, boolean forDrop) {
        // Both sections are written whatever forDrop is; only the superclass receives that flag.
        super.saveCustomPersistedData(tag, forDrop);

        // Save tank contents
        CompoundTag tankTag = new CompoundTag();

        // Each tank that holds fluid is stored under "Tank" plus its index inside SteamTank. Empty
        // tanks are left out, so loading treats a missing key as nothing to restore.
        for (int i = 0; i < steamTank.getTanks(); i++) {
            FluidStack forgeStack = steamTank.getFluidInTank(i);
            if (!forgeStack.isEmpty()) {
                tankTag.m_128365_("Tank" + i, forgeStack.writeToNBT(new CompoundTag()));
            }
        }
        tag.m_128365_("SteamTank", tankTag);

        // Save inventory contents
        CompoundTag invTag = new CompoundTag();
        // Slots use the same scheme: "Slot" plus the index inside ChargeInventory, with stacks
        // that fail the m_41619_ check left out.
        for (int i = 0; i < chargeInventory.getSlots(); i++) {
            ItemStack stack = chargeInventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                invTag.m_128365_("Slot" + i, stack.m_41739_(new CompoundTag()));
            }
        }
        tag.m_128365_("ChargeInventory", invTag);
    }

    @Override
    public void loadCustomPersistedData(CompoundTag tag) {
        super.loadCustomPersistedData(tag);

        // Load tank contents
        if (tag.m_128441_("SteamTank")) {
            CompoundTag tankTag = tag.m_128469_("SteamTank");

            for (int i = 0; i < steamTank.getTanks(); i++) {
                if (tankTag.m_128441_("Tank" + i)) {
                    FluidStack forgeStack = FluidStack.loadFluidStackFromNBT(tankTag.m_128469_("Tank" + i));
                    // The tank is drained of everything before filling, so the saved amount
                    // replaces what it held instead of adding to it.
                    if (!forgeStack.isEmpty()) {
                        // Clear tank and fill with saved fluid
                        steamTank.drain(Integer.MAX_VALUE, IFluidHandler.FluidAction.EXECUTE);
                        steamTank.fill(forgeStack, IFluidHandler.FluidAction.EXECUTE);
                    }
                }
            }
        }

        // Load inventory contents
        if (tag.m_128441_("ChargeInventory")) {
            CompoundTag invTag = tag.m_128469_("ChargeInventory");
            for (int i = 0; i < chargeInventory.getSlots(); i++) {
                // A slot with no saved entry keeps whatever stack it already had; it is not
                // emptied.
                if (invTag.m_128441_("Slot" + i)) {
                    ItemStack stack = ItemStack.m_41712_(invTag.m_128469_("Slot" + i));
                    chargeInventory.setStackInSlot(i, stack);
                }
            }
        }
    }

    // ===== CHARGING LOGIC =====

    protected void updateChargingLogic() {
        // Runs every server tick; charges items if we have steam
        chargeItems();
    }

    /**
     * Runs once per server tick through updateChargingLogic. It reads the tank amount once and
     * then charges each slot from that running total.
     */
    protected void chargeItems() {
        // Quick exit if no steam in tank
        if (steamTank == null || steamTank.isEmpty()) {
            // Without steam the slots are not visited at all, so a full tick costs only this
            // check.
            return;
        }

        // Get available steam once
        long availableSteam = steamTank.getFluidInTank(0).getAmount();

        // Keep track of remaining steam as we charge multiple tools
        if (chargeInventory == null) {
            return;
        }

        // availableSteam is reduced after each charge, so later slots see what earlier ones used
        // without querying the tank again. Slots are visited 0 to 8, so lower slots are served
        // first when steam runs short.
        for (int i = 0; i < chargeInventory.getSlots(); i++) {
            ItemStack stack = chargeInventory.getStackInSlot(i);
            if (stack.m_41619_()) {
                continue;
            }

            // Charge ALL steam-powered items
            if (stack.m_41720_() instanceof ISteamPowered steamPowered) {
                // Both values come from the item through ISteamPowered; the station keeps no
                // charge state of its own.
                int currentSteam = steamPowered.getSteam(stack);
                int maxSteam = steamPowered.getMaxSteam(stack);

                // Skip if already full
                if (currentSteam >= maxSteam) {
                    // Items at or above their maximum are skipped and drain nothing.
                    continue;
                }

                // Calculate how much steam to charge this item
                int steamNeeded = Math.min(maxSteam - currentSteam, CHARGE_PER_TICK);

                // Check if we have enough steam for this item
                if (availableSteam >= steamNeeded) {
                    // Drain steam from tank using Forge fluid handling
                    FluidStack forgeToDrain = new FluidStack(GTMaterials.Steam.getFluid(), steamNeeded);
                    // An item is charged only if its full steamNeeded is available; otherwise it
                    // gets nothing this tick. With 30 in the tank, slot 0 needing 25 takes 25 and
                    // leaves 5. Slot 1 needing 25 is then skipped, but a later slot needing 5 is
                    // still charged. The simulated drain confirms the tank can supply the whole
                    // amount before anything is removed.
                    FluidStack drained = steamTank.drain(forgeToDrain, IFluidHandler.FluidAction.SIMULATE);

                    // The real drain is by amount, not by fluid; this works because the filter
                    // keeps the single tank steam-only.
                    if (drained != null && !drained.isEmpty() && drained.getAmount() >= steamNeeded) {
                        // Actually drain it
                        drained = steamTank.drain(steamNeeded, IFluidHandler.FluidAction.EXECUTE);

                        // Charge the item using ISteamPowered interface
                        if (drained != null && !drained.isEmpty()) {
                            // The item receives exactly what was drained, and the local total
                            // drops by the same amount. onContentsChanged then marks the inventory
                            // changed only on ticks where charging actually happened.
                            steamPowered.addSteam(stack, drained.getAmount());
                            availableSteam -= drained.getAmount(); // Update remaining steam

                            // Only mark dirty when actual charging happens
                            this.chargeInventory.onContentsChanged();
                        }
                    }
                }
            }
        }
    }

    // ===== UI =====

    @Override
    public ModularUI createUI(Player player) {
        // Use fixed size - GUI doesn't rotate with machine
        PlayerInventoryWidget playerInv = new PlayerInventoryWidget();
        // The layout uses fixed pixels: the player inventory starts at y 80, below the slot grid,
        // which ends at 18 + 3 * 18 = 72. Slot i sits at x = 62 + 18 * (i % 3), y = 18 + 18 * (i /
        // 3), so slot 5 is at (98, 36). The tank widget shows storage 0 of steamTank at (8, 20),
        // 18 by 52 pixels.
        playerInv.setSelfPosition(2, 80);

        // Just use default background, slots override it with their own backgrounds
        IGuiTexture background = GuiTextures.BACKGROUND_STEAM.get(false);


        // Create UI with explicit size - fixed layout
        return new ModularUI(176, 166, this, player)
                .background(background)
                // Title at top
                .widget(new LabelWidget(8, 5, "Steam Charging Station"))
                // Steam tank at top (52px height)
                .widget(new TankWidget(steamTank.getStorages()[0], 0, 8, 20, 18, 52, true, true)
                        .setBackground(GuiTextures.FLUID_SLOT))
                // 3x3 charging slots directly from coordinates
                // Row 1
                .widget(new SlotWidget(chargeInventory, 0, 62, 18, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                .widget(new SlotWidget(chargeInventory, 1, 80, 18, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                .widget(new SlotWidget(chargeInventory, 2, 98, 18, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                // Row 2
                .widget(new SlotWidget(chargeInventory, 3, 62, 36, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                .widget(new SlotWidget(chargeInventory, 4, 80, 36, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                .widget(new SlotWidget(chargeInventory, 5, 98, 36, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                // Row 3
                .widget(new SlotWidget(chargeInventory, 6, 62, 54, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                .widget(new SlotWidget(chargeInventory, 7, 80, 54, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                .widget(new SlotWidget(chargeInventory, 8, 98, 54, true, true)
                        .setBackgroundTexture(GuiTextures.SLOT)
                        .setHoverTooltips("Place steam tool here"))
                // Player inventory
                .widget(playerInv);
    }

    // ===== GETTERS =====

    public NotifiableFluidTank getSteamTank() {
        // Returns the machine's own trait, so callers that fill or drain it change the machine's
        // stored steam.
        return steamTank;
    }

    /**
     * Returns the live inventory; writes through it are seen by chargeItems on the next tick.
     */
    public NotifiableItemStackHandler getChargeInventory() {
        return chargeInventory;
    }
}
