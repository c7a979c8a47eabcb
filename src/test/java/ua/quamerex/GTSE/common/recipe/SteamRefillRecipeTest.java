/*
 * Loads the steam_refill crafting recipe from the server and checks how it matches and what it
 * produces on small 3x3 grids. refill fetches the recipe by id, grid lays stacks along the
 * diagonal, and pickaxe makes a steam pickaxe with a set charge.
 */
package ua.quamerex.GTSE.common.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;

import org.junit.jupiter.api.Test;

import ua.quamerex.GTSE.TestGame;
import ua.quamerex.GTSE.api.capability.SteamStorage;
import ua.quamerex.GTSE.common.GTSEItems;

class SteamRefillRecipeTest {

    @SuppressWarnings("unchecked")
    private static Recipe<CraftingContainer> refill() {
        Recipe<?> recipe = TestGame.server().recipes.get(new ResourceLocation("gregtech_steam_expansion", "steam_refill"));
        assertNotNull(recipe, "the data file loads the refill recipe");
        // The cast lets the tests call m_5818_ and m_5874_ with a CraftingContainer.
        return (Recipe<CraftingContainer>) recipe;
    }

    private static CraftingContainer grid(ItemStack... stacks) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        // Stack i goes to index i*4, that is 0, 4 and 8, so up to three stacks land on the
        // diagonal and every other cell stays empty.
        for (int i = 0; i < stacks.length; i++) grid.setItem(i * 4, stacks[i]);
        return grid;
    }

    private static ItemStack pickaxe(int steam) {
        ItemStack stack = new ItemStack(GTSEItems.STEAM_PICKAXE.get());
        SteamStorage.setSteam(stack, steam);
        return stack;
    }

    @Test
    void halfFullPickaxeCraftedWithAStickComesOutWith1000MoreSteam() {
        Recipe<CraftingContainer> recipe = refill();
        ItemStack pickaxe = pickaxe(8000);
        CraftingContainer grid = grid(pickaxe, new ItemStack(Items.STICK));

        assertTrue(recipe.m_5818_(grid, TestGame.level()));
        // The result is a separate stack with 8000 + 1000 = 9000 mB, while the pickaxe in the grid
        // keeps 8000.
        ItemStack result = recipe.m_5874_(grid, null);
        assertEquals(GTSEItems.STEAM_PICKAXE.get(), result.m_41720_());
        assertEquals(9000, SteamStorage.getSteam(result));
        assertEquals(8000, SteamStorage.getSteam(pickaxe), "the grid's stack is left as it was");
    }

    @Test
    void refillIsCappedAndNeedsExactlyOneSteamItemAndOneOther() {
        Recipe<CraftingContainer> recipe = refill();
        // 15500 + 1000 would be 16500, but the result stops at 16000.
        assertEquals(16000, SteamStorage.getSteam(recipe.m_5874_(grid(pickaxe(15500), new ItemStack(Items.STICK)), null)));

        ItemStack drill = new ItemStack(GTSEItems.STEAM_DRILL.get());
        // Three grids are rejected: two steam items, a steam item with two other stacks, and a
        // steam item with nothing else.
        assertFalse(recipe.m_5818_(grid(pickaxe(0), drill), TestGame.level()), "two steam items");
        assertFalse(recipe.m_5818_(grid(pickaxe(0), new ItemStack(Items.STICK), new ItemStack(Items.STICK)), TestGame.level()),
                "a third stack");
        assertFalse(recipe.m_5818_(grid(pickaxe(0)), TestGame.level()), "the steam item alone");
    }
}
