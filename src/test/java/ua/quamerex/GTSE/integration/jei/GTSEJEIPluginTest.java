/*
 * Checks the JEI plugin by reading back what it registered, after each test calls
 * TestGame.server() and then JeiRuntime.start(). The first test expects one steam charging
 * category, one filled recipe per steam item and the charging station as the only catalyst. The
 * second takes the steam drill's recipe, lays it out and draws it, then checks each slot's role,
 * position and contents, the steam tank's sizes and the two text lines.
 */
package ua.quamerex.GTSE.integration.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.common.data.GTMaterials;

import java.util.List;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder.Slot;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.JeiRuntime;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Text;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.common.GTSEItems;
import ua.quamerex.GTSE.common.machine.GTSEMachines;

class GTSEJEIPluginTest {
    /**
     * Reads the plugin's recipes for the steam charging type from the runtime's store and casts
     * each one, so a recipe of any other class fails the test here.
     */
    private static List<SteamChargingRecipe> recipes(JeiRuntime jei) {
        return jei.recipes.recipes.get(SteamChargingCategory.RECIPE_TYPE).stream().map(SteamChargingRecipe.class::cast).toList();
    }

    @Test
    void runtimeRegistersTheCategoryAFilledRecipePerSteamItemAndTheStation() throws Exception {
        TestGame.server();
        JeiRuntime jei = JeiRuntime.start();

        // With exactly one category, get(0) below is the steam charging category, and the plugin
        // adds no other.
        assertEquals(1, jei.categories.categories.size());
        SteamChargingCategory category = (SteamChargingCategory) jei.categories.categories.get(0);
        assertEquals(SteamChargingCategory.RECIPE_TYPE, category.getRecipeType());
        // A title equal to its translation key would mean the key was never translated.
        assertNotEquals("jei.gregtech_steam_expansion.steam_charging", category.getTitle().getString());

        List<SteamChargingRecipe> recipes = recipes(jei);
        // Twelve recipes with twelve distinct input items means one recipe per steam item, with no
        // item repeated.
        assertEquals(12, recipes.size());
        assertEquals(12, recipes.stream().map(r -> r.getInput().getItem()).distinct().count());
        for (SteamChargingRecipe recipe : recipes) {
            ISteamPowered item = (ISteamPowered) recipe.getInput().getItem();
            // The capacity must equal the item's maximum read from a new stack, and the output
            // must hold that much steam, so it comes filled.
            assertEquals(item.getMaxSteam(new ItemStack(recipe.getInput().getItem())), recipe.getMaxCapacity());
            assertEquals(recipe.getMaxCapacity(), item.getSteam(recipe.getOutput()), "output filled");
            // Every recipe carries the station's rate of 25 mB per tick, whatever its item.
            assertEquals(25, recipe.getChargeRate(), "the station's rate");
        }

        List<ItemStack> catalysts = jei.catalysts.catalysts.get(SteamChargingCategory.RECIPE_TYPE);
        assertEquals(1, catalysts.size());
        assertEquals(GTSEMachines.STEAM_CHARGING_STATION.getItem(), catalysts.get(0).getItem());
    }

    @Test
    void drillPagePlacesItemSteamAndFilledItemAndWritesCapacityAndRate() throws Exception {
        TestGame.server();
        JeiRuntime jei = JeiRuntime.start();
        SteamChargingCategory category = (SteamChargingCategory) jei.categories.categories.get(0);
        // Finds the drill's recipe by its input item; orElseThrow fails the test if the plugin
        // made none.
        SteamChargingRecipe drill = recipes(jei).stream()
                .filter(r -> r.getInput().getItem() == GTSEItems.STEAM_DRILL.get()).findFirst().orElseThrow();

        IRecipeLayoutBuilder builder = new IRecipeLayoutBuilder();
        // No focus is passed, so the layout must work without one.
        category.setRecipe(builder, drill, null);
        assertEquals(3, builder.slots.size());
        // Slots are read in the order setRecipe adds them: the item, then the steam, then the
        // filled item.
        Slot item = builder.slots.get(0), steam = builder.slots.get(1), filled = builder.slots.get(2);
        assertEquals(List.of(RecipeIngredientRole.INPUT, 10, 30, drill.getInput()), List.of(item.role, item.x, item.y, item.stacks.get(0)));
        assertEquals(List.of(RecipeIngredientRole.INPUT, 50, 30), List.of(steam.role, steam.x, steam.y));
        assertEquals(GTMaterials.Steam.getFluid(), steam.fluid);
        // The tank shows 32000 mB at a renderer capacity of 32000, so it draws full at 16 by 16;
        // the same 32000 appears in the Capacity line below.
        assertEquals(List.of(32000L, 32000L, 16, 16), List.of(steam.fluidAmount, steam.rendererCapacity, steam.rendererWidth, steam.rendererHeight));
        assertEquals(List.of(RecipeIngredientRole.OUTPUT, 118, 30, drill.getOutput()), List.of(filled.role, filled.x, filled.y, filled.stacks.get(0)));

        GuiGraphics g = new GuiGraphics();
        category.draw(drill, null, g, 0, 0);
        // Each line must match exactly in text, position and colour 0x404040; on failure the
        // message lists every string drawn.
        assertTrue(g.strings.contains(new Text("Capacity: 32000 mB", 10, 10, 0x404040)), g.strings.toString());
        assertTrue(g.strings.contains(new Text("Rate: 25 mB/tick", 10, 60, 0x404040)), g.strings.toString());
    }
}
