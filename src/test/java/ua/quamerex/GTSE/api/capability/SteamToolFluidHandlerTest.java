/*
 * Tests the fluid-handler capability that steam items expose, through which steam is filled in as
 * the fluid of GregTech's Steam material. Fills are checked against the item's free space and the
 * simulate flag, and the handler must exist on exactly the ISteamPowered items, refuse other
 * fluids and give nothing back on drain.
 */
package ua.quamerex.GTSE.api.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.common.data.GTMaterials;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.common.GTSEItems;

class SteamToolFluidHandlerTest {

    private static IFluidHandlerItem handler(ItemStack stack) {
        // orElseThrow fails the calling test at once if the stack has no handler.
        return stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).resolve().orElseThrow();
    }

    private static FluidStack steam(int amount) {
        // Amounts are in mB, the unit the steam limits use.
        return new FluidStack(GTMaterials.Steam.getFluid(), amount);
    }

    @Test
    void drillIsFilledWithSteamThroughItsCapabilityUpToItsFreeSpace() {
        TestGame.server();
        ItemStack drill = new ItemStack(GTSEItems.STEAM_DRILL.get());
        IFluidHandlerItem tank = handler(drill);

        assertEquals(1000, tank.fill(steam(1000), FluidAction.SIMULATE));
        assertEquals(0, SteamStorage.getSteam(drill), "a simulated fill leaves the stack alone");
        assertEquals(1000, tank.fill(steam(1000), FluidAction.EXECUTE));
        // 1000 already inside leaves 31000 of the drill's 32000 free, so a 40000 offer fills
        // 31000.
        assertEquals(31000, tank.fill(steam(40000), FluidAction.EXECUTE), "only the free space is filled");
        assertEquals(32000, SteamStorage.getSteam(drill));
        // Tank 0 of the handler reports the same amount as SteamStorage.
        assertEquals(32000, tank.getFluidInTank(0).getAmount());
    }

    @Test
    void everySteamItemHasTheHandlerWhichRefusesOtherFluidsAndNeverDrains() {
        TestGame.server();
        // Walks every registered item, not only this mod's, and requires the capability exactly
        // when the item implements ISteamPowered.
        for (Item item : ForgeRegistries.ITEMS) {
            boolean present = new ItemStack(item).getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent();
            assertEquals(item instanceof ISteamPowered, present, String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        }

        ItemStack chestplate = new ItemStack(GTSEItems.STEAM_CHESTPLATE.get());
        IFluidHandlerItem tank = handler(chestplate);
        // Bronze fluid is refused whole: nothing is filled and the stored steam stays 0.
        assertEquals(0, tank.fill(new FluidStack(GTMaterials.Bronze.getFluid(), 1000), FluidAction.EXECUTE));
        assertEquals(0, SteamStorage.getSteam(chestplate));

        assertEquals(500, tank.fill(steam(500), FluidAction.EXECUTE));
        // Draining by fluid and by amount both return an empty stack, and the 500 filled stays
        // put.
        assertTrue(tank.drain(steam(100), FluidAction.EXECUTE).isEmpty());
        assertTrue(tank.drain(100, FluidAction.EXECUTE).isEmpty());
        assertEquals(500, SteamStorage.getSteam(chestplate));
    }
}
