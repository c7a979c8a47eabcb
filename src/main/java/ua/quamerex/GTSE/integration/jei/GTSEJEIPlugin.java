/*
 * Adds a JEI page listing every item that can be filled by the steam charging station. JEI calls
 * the three register methods in turn. The first creates the display category. The second walks the
 * Forge item registry and builds one recipe per item that implements ISteamPowered. The third
 * marks the station's item as the catalyst for those recipes. SteamChargingCategory.RECIPE_TYPE
 * links the category, the recipes and the catalyst.
 */
package ua.quamerex.GTSE.integration.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.api.capability.ISteamPowered;
import ua.quamerex.GTSE.common.machine.GTSEMachines;
import ua.quamerex.GTSE.common.machine.SteamChargingStationMachine;

@JeiPlugin
public class GTSEJEIPlugin implements IModPlugin {
    
    @Override
    public ResourceLocation getPluginUid() {
        // JEI needs an id unique to each plugin, so it uses the mod id as namespace.
        return ResourceLocation.fromNamespaceAndPath(GTSE.MODID, "jei_plugin");
    }
    
    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(
                new SteamChargingCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }
    
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Регистрируем рецепты для всех ISteamPowered предметов
        List<SteamChargingRecipe> recipes = new ArrayList<>();
        
        // Перебираем все предметы реестра и отбираем стимовые
        ForgeRegistries.ITEMS.forEach(item -> {
            // Items that don't implement ISteamPowered are skipped, so if no item does, an empty
            // list is registered.
            if (item instanceof ISteamPowered steamPowered) {
                // getMaxSteam takes a stack rather than an item, so a fresh one-item stack is
                // built just to ask for its capacity and to serve as the recipe's input.
                ItemStack stack = new ItemStack(item);
                
                // Получаем максимальную паровую емкость
                int maxSteam = steamPowered.getMaxSteam(stack);
                
                // Скорость зарядки
                int chargeRate = SteamChargingStationMachine.CHARGE_PER_TICK; // mB/tick given to each item
                
                // Every item shows the station's per-item rate; only capacity differs.
                recipes.add(new SteamChargingRecipe(stack, chargeRate, maxSteam));
            }
        });
        
        // This must be the same RECIPE_TYPE as the category registered above, or JEI has no page
        // to show these recipes on.
        registration.addRecipes(SteamChargingCategory.RECIPE_TYPE, recipes);
    }
    
    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Регистрируем станцию зарядки как катализатор для нашего рецепта
        registration.addRecipeCatalyst(
                new ItemStack(GTSEMachines.STEAM_CHARGING_STATION.asStack().getItem()),
                SteamChargingCategory.RECIPE_TYPE
        );
    }
}
