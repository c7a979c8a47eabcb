/*
 * Places steam charging stations in the test level and checks charging, tank and slot limits,
 * saving and loading, dropping on removal, and the screen layout. place builds each machine at its
 * own z, station reaches the machine behind a holder, and fill and slot go through the machine's
 * steam tank and charge inventory. Persistence is checked by loading one holder's saved data into
 * a second holder placed beside it.
 */
package ua.quamerex.GTSE.common.machine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.gui.widget.SlotWidget;
import com.gregtechceu.gtceu.api.gui.widget.TankWidget;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.lowdragmc.lowdraglib.gui.modular.ModularUI;
import com.lowdragmc.lowdraglib.gui.widget.LabelWidget;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.api.capability.SteamStorage;
import ua.quamerex.GTSE.common.GTSEItems;

class SteamChargingStationMachineTest {

    /**
     * Rises with each place call and is never reset, so every station in the run gets a distinct z
     * at x -500.
     */
    private static int nextPos;

    private static IMachineBlockEntity place() {
        // The result is discarded, but the call makes TestGame.server() run before
        // TestGame.level() is handed to the holder.
        TestGame.server();
        return new IMachineBlockEntity(GTSEMachines.STEAM_CHARGING_STATION, TestGame.level(), new BlockPos(-500, 64, nextPos++), Direction.NORTH);
    }

    private static SteamChargingStationMachine station(IMachineBlockEntity holder) {
        return (SteamChargingStationMachine) holder.getMetaMachine();
    }

    private static int fill(SteamChargingStationMachine station, int steam) {
        // Returns how much the tank accepted, which the tests compare against the amount offered.
        return station.getSteamTank().fill(new FluidStack(GTMaterials.Steam.getFluid(), steam), FluidAction.EXECUTE);
    }

    private static ItemStack slot(SteamChargingStationMachine station, int slot) {
        return station.getChargeInventory().getStackInSlot(slot);
    }

    @Test
    void stationChargesADrillAndAChestplateKeepsThemThroughSaveAndDropsThemWhenBroken() {
        IMachineBlockEntity holder = place();
        SteamChargingStationMachine station = station(holder);
        assertEquals(1000, fill(station, 1000));
        station.getChargeInventory().insertItem(0, new ItemStack(GTSEItems.STEAM_DRILL.get()), false);
        station.getChargeInventory().insertItem(1, new ItemStack(GTSEItems.STEAM_CHESTPLATE.get()), false);

        // 1000 mB spread over 20 ticks ends as 500 in each item and an empty tank.
        TestGame.tick(20);
        assertEquals(500, SteamStorage.getSteam(slot(station, 0)));
        assertEquals(500, SteamStorage.getSteam(slot(station, 1)));
        assertTrue(station.getSteamTank().isEmpty());

        IMachineBlockEntity reloaded = place();
        // The second holder takes its state from the first one's save, so it holds the same two
        // items.
        reloaded.load(holder.save());
        assertEquals(GTSEItems.STEAM_DRILL.get(), slot(station(reloaded), 0).m_41720_());
        assertEquals(500, SteamStorage.getSteam(slot(station(reloaded), 1)));

        List<ItemStack> drops = TestGame.level().drops;
        int before = drops.size();
        // Unloading the original holder must not drop its contents. Removing the reloaded one
        // drops both items in slot order, keeps their steam and empties the slot.
        holder.unload();
        assertEquals(before, drops.size(), "a chunk unload keeps the saved tools in the station");
        reloaded.remove();
        List<ItemStack> dropped = drops.subList(before, drops.size());
        assertEquals(2, dropped.size());
        assertEquals(GTSEItems.STEAM_DRILL.get(), dropped.get(0).m_41720_());
        assertEquals(GTSEItems.STEAM_CHESTPLATE.get(), dropped.get(1).m_41720_());
        assertEquals(500, SteamStorage.getSteam(dropped.get(1)));
        assertTrue(slot(station(reloaded), 0).m_41619_());
    }

    @Test
    void tankTakesOnlySteamUpToItsCapacitySlotsOnlySteamItemsAndBothSurviveSaveAndLoad() {
        IMachineBlockEntity holder = place();
        SteamChargingStationMachine station = station(holder);
        // Only steam is accepted, so a bronze fluid stack fills nothing.
        assertEquals(0, station.getSteamTank().fill(new FluidStack(GTMaterials.Bronze.getFluid(), 1000), FluidAction.EXECUTE));
        // Offering 600000 fills only 512000, the tank's capacity.
        assertEquals(512000, fill(station, 600000));

        ItemStack stick = new ItemStack(Items.STICK);
        // A rejected insert returns the same stack object and the slot stays empty.
        assertSame(stick, station.getChargeInventory().insertItem(0, stick, false));
        assertTrue(slot(station, 0).m_41619_());
        ItemStack pickaxe = new ItemStack(GTSEItems.STEAM_PICKAXE.get());
        SteamStorage.setSteam(pickaxe, 1234);
        // Slot 8 is the last of the nine slots, and it still holds its 1234 mB after the reload.
        station.getChargeInventory().insertItem(8, pickaxe, false);

        IMachineBlockEntity reloaded = place();
        reloaded.load(holder.save());
        FluidStack kept = station(reloaded).getSteamTank().getFluidInTank(0);
        assertEquals(512000, kept.getAmount());
        assertTrue(kept.getFluid().m_6212_(GTMaterials.Steam.getFluid()));
        assertEquals(1234, SteamStorage.getSteam(slot(station(reloaded), 8)));
        holder.remove();
        reloaded.remove();
    }

    @Test
    void shortTankChargesLowerSlotsFirstAndSkipsAFullItem() {
        SteamChargingStationMachine station = station(place());
        ItemStack full = new ItemStack(GTSEItems.STEAM_DRILL.get());
        SteamStorage.setSteam(full, 32000);
        // The drill in slot 0 is already at 32000, so it is skipped.
        station.getChargeInventory().insertItem(0, full, false);
        station.getChargeInventory().insertItem(1, new ItemStack(GTSEItems.STEAM_PICKAXE.get()), false);
        station.getChargeInventory().insertItem(2, new ItemStack(GTSEItems.STEAM_CHESTPLATE.get()), false);
        fill(station, 30);

        // With 30 mB, one tick gives 25 to the pickaxe in slot 1 and nothing to the chestplate in
        // slot 2, even though 5 mB remain.
        TestGame.tick(1);
        assertEquals(32000, SteamStorage.getSteam(slot(station, 0)));
        assertEquals(25, SteamStorage.getSteam(slot(station, 1)));
        assertEquals(0, SteamStorage.getSteam(slot(station, 2)));
        assertEquals(5, station.getSteamTank().getFluidInTank(0).getAmount());
    }

    @Test
    void screenIs176By166WithTitleTankAndNineSlots() {
        SteamChargingStationMachine station = station(place());
        // Widget 0 must be the title label and widget 1 the tank widget bound to the tank's first
        // storage.
        ModularUI ui = station.createUI(TestGame.player());
        assertEquals(176, ui.width);
        assertEquals(166, ui.height);
        assertEquals("Steam Charging Station", ((LabelWidget) ui.widgets.get(0)).text);
        assertSame(station.getSteamTank().getStorages()[0], ((TankWidget) ui.widgets.get(1)).tank);
        // The slot widgets, in widget order, must map one to one onto inventory slots 0 to 8.
        List<SlotWidget> slots = ui.widgets.stream().filter(w -> w instanceof SlotWidget).map(w -> (SlotWidget) w).toList();
        assertEquals(9, slots.size());
        for (int i = 0; i < 9; i++) {
            assertSame(station.getChargeInventory(), slots.get(i).handler);
            assertEquals(i, slots.get(i).slotIndex);
        }
    }
}
