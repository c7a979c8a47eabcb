/*
 * Checks what starting the game leaves behind: the steam items in the item registry, the creative
 * tab's contents and icon, the steam alloy's make-up, the charging station machine and the common
 * config file. Each test first calls TestGame.server(), which starts the shared game on its first
 * call only, so the tests pass in any order.
 */
package ua.quamerex.GTSE;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;
import com.gregtechceu.gtceu.common.data.GTMaterials;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.common.GTSEItems;
import ua.quamerex.GTSE.common.machine.GTSEMachines;

class ModLoadingTest {

    /**
     * Expected item paths in the creative tab, tools first and then armour from helmet to boots;
     * the tab test compares the whole list, so adding, removing or reordering a tab entry means
     * editing this list too.
     */
    private static final List<String> TAB_ORDER = List.of("steam_pickaxe", "steam_axe", "steam_shovel", "steam_sword",
            "steam_hoe", "steam_drill", "steam_chainsaw", "steam_hammer",
            "steam_helmet", "steam_chestplate", "steam_leggings", "steam_boots");

    @Test
    void loadingRegistersTheTwelveSteamItemsUnderTheModId() {
        TestGame.server();
        // Only items implementing ISteamPowered are counted, whatever else the registry holds, and
        // their full ids are kept for the namespace check.
        List<String> steamItems = StreamSupport.stream(ForgeRegistries.ITEMS.spliterator(), false)
                .filter(item -> item instanceof ISteamPowered)
                .map(item -> ForgeRegistries.ITEMS.getKey(item).toString())
                .toList();
        assertEquals(12, steamItems.size());
        assertTrue(steamItems.stream().allMatch(id -> id.startsWith(GTSE.MODID + ":")), steamItems.toString());
    }

    @Test
    void creativeTabListsTheItemsInOrderWithThePickaxeIcon() {
        TestGame.server();
        List<String> shown = GTSE.STEAM_TAB.get().getDisplayItems().stream()
                .map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).getPath())
                .toList();
        // List equality checks order as well as membership.
        assertEquals(TAB_ORDER, shown);
        ItemStack icon = GTSE.STEAM_TAB.get().getIconItem();
        assertEquals(GTSEItems.STEAM_PICKAXE.get(), icon.m_41720_());
    }

    @Test
    void steamAlloyMaterialIsBronzeTwoAndSteelOne() {
        TestGame.server();
        Material alloy = GTSEMaterials.SteamAlloy;
        assertNotNull(alloy);
        // The expected list is ordered, two bronze first and then one steel.
        assertEquals(List.of(new Material.Stack(GTMaterials.Bronze, 2), new Material.Stack(GTMaterials.Steel, 1)),
                alloy.getMaterialComponents());
    }

    @Test
    void chargingStationMachineIsDefinedWithItsItem() {
        TestGame.server();
        assertNotNull(GTSEMachines.STEAM_CHARGING_STATION);
        Item item = GTSEMachines.STEAM_CHARGING_STATION.getItem();
        assertEquals(GTSE.MODID + ":steam_charging_station", ForgeRegistries.ITEMS.getKey(item).toString());
    }

    @Test
    void configValueOutOfRangeIsClampedAndTheFileCompleted() throws Exception {
        TestGame.server();
        // TestGame wrote toolMaxSteam = 500 before start, and it reads back as 1000; the drill and
        // chestplate keys, absent from that file, still load as 32000 and 64000.
        assertEquals(1000, Config.toolMaxSteam);
        assertEquals(32000, Config.drillMaxSteam);
        assertEquals(64000, Config.chestplateMaxSteam);
        // The file in the temporary game directory is read back to see that the replaced value was
        // written out and that keys missing from it, such as the hammer's commented entry, were
        // added.
        String file = Files.readString(TestGame.gameDir().resolve("config/gregtech_steam_expansion-common.toml"));
        assertTrue(file.contains("toolMaxSteam = 1000"), file);
        assertTrue(file.contains("Maximum steam capacity for hammer (in mB)"), file);
    }
}
