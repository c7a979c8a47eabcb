/*
 * Defines a crafting recipe that refills steam. The grid must hold exactly one ISteamPowered stack
 * and one other non-empty stack, in any slots. The result is the steam item with 1000 more steam,
 * capped at its maximum. The serializer builds each recipe from its id alone, with category MISC.
 */
package ua.quamerex.GTSE.common.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

import ua.quamerex.GTSE.api.capability.ISteamPowered;

public class SteamRefillRecipe extends CustomRecipe {

    public SteamRefillRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Counts stacks for which m_41619_ is false and sorts each into steamItem or otherStack by
     * whether its item implements ISteamPowered. A second stack of either kind returns false at
     * once. A steam item plus any other item matches; a steam item alone fails the final check.
     */
    public boolean matches(CraftingContainer container, Level level) {
        ItemStack steamItem = ItemStack.f_41583_;
        ItemStack otherStack = ItemStack.f_41583_;
        int itemCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                itemCount++;

                if (stack.m_41720_() instanceof ISteamPowered) {
                    if (!steamItem.m_41619_()) return false;
                    steamItem = stack;
                } else {
                    if (!otherStack.m_41619_()) return false;
                    otherStack = stack;
                }
            }
        }

        return itemCount == 2 && !steamItem.m_41619_() && !otherStack.m_41619_();
    }

    /**
     * Uses the first slot whose item implements ISteamPowered. setSteam is called on the result of
     * m_41777_, and that result is returned.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess access) {
        ItemStack steamItem = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41720_() instanceof ISteamPowered) {
                steamItem = stack.m_41777_();
                break;
            }
        }

        // If no slot held an ISteamPowered item, steamItem is still ItemStack.f_41583_, and that
        // is returned.
        if (!steamItem.m_41619_() && steamItem.m_41720_() instanceof ISteamPowered steamPowered) {
            int steamToAdd = 1000;
            int current = steamPowered.getSteam(steamItem);
            int max = steamPowered.getMaxSteam(steamItem);
            // With 4500 of 5000 steam, min(5500, 5000) gives 5000; with 1000 of 8000 it gives
            // 2000.
            int newAmount = Math.min(current + steamToAdd, max);
            steamPowered.setSteam(steamItem, newAmount);
            return steamItem;
        }

        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // A 2x1 grid gives 2 and passes, and 3x3 gives 9; a 1x1 grid gives 1 and fails, since two
        // stacks are needed.
        return width * height >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return GTSERecipeSerializers.STEAM_REFILL.get();
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        // Delegates to assemble, so both entry points give the same stack.
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Delegates to matches.
        return matches(container, level);
    }

    public static class Serializer implements RecipeSerializer<SteamRefillRecipe> {
        @Override
        public SteamRefillRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            // The JSON body is ignored.
            return new SteamRefillRecipe(recipeId, CraftingBookCategory.MISC);
        }

        @Override
        public SteamRefillRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new SteamRefillRecipe(recipeId, CraftingBookCategory.MISC);
        }

        /**
         * Writes nothing, matching fromNetwork, which reads nothing from the buffer. A field added
         * on one side must be added on the other.
         */
        @Override
        public void m_6178_(FriendlyByteBuf buffer, SteamRefillRecipe recipe) {
        }
    }
}
