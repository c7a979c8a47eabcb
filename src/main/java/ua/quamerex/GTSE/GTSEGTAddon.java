/*
 * Exposes the mod to GTCEu as an addon that shares the mod's registrate and mod id, and supplies
 * three GTCEu processing recipes that turn bronze and steel into steam alloy. The recipes use the
 * SteamAlloy material set by GTSEMaterials, so they must be generated after the material event has
 * run.
 */
package ua.quamerex.GTSE;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.addon.GTAddon;
import com.gregtechceu.gtceu.api.addon.IGTAddon;
import com.gregtechceu.gtceu.api.data.chemical.ChemicalHelper;
import com.gregtechceu.gtceu.api.data.tag.TagPrefix;
import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.gregtechceu.gtceu.common.data.GTRecipeTypes;

import java.util.function.Consumer;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.world.item.ItemStack;

@GTAddon
public class GTSEGTAddon implements IGTAddon {

    @Override
    public GTRegistrate getRegistrate() {
        return GTSE.REGISTRATE;
    }

    /**
     * Nothing extra is needed at addon start-up; registration already happens through the shared
     * registrate in the mod constructor.
     */
    @Override
    public void initializeAddon() {}

    @Override
    public String addonModId() {
        return GTSE.MODID;
    }

    /**
     * Each recipe keeps the 2 bronze to 1 steel ratio declared as the material's components,
     * giving 3 units out for 3 in, and each id is prefixed with the mod id so it does not collide
     * with GTCEu's own. Both alloy smelter variants yield ingots, including the one fed with
     * dusts. The mixer yields dust in half the time, 150 ticks against 300, and all three run at
     * the LV tier's power draw.
     */
    @Override
    public void addRecipes(Consumer<FinishedRecipe> provider) {
        // Recipe: Create steam alloy from regular materials

        // Bronze (2) + Steel (1) → Steam Alloy (3)
        // This is an alloy smelter recipe
        GTRecipeTypes.ALLOY_SMELTER_RECIPES.recipeBuilder(GTSE.MODID + ":steam_alloy_from_ingots")
                .inputItems(new ItemStack(ChemicalHelper.get(TagPrefix.ingot, GTMaterials.Bronze).m_41720_(), 2))
                .inputItems(new ItemStack(ChemicalHelper.get(TagPrefix.ingot, GTMaterials.Steel).m_41720_(), 1))
                .outputItems(new ItemStack(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy).m_41720_(), 3))
                .duration(300) // 15 seconds
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);

        // Also allow using dusts
        GTRecipeTypes.ALLOY_SMELTER_RECIPES.recipeBuilder(GTSE.MODID + ":steam_alloy_from_dust")
                .inputItems(new ItemStack(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Bronze).m_41720_(), 2))
                .inputItems(new ItemStack(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Steel).m_41720_(), 1))
                .outputItems(new ItemStack(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy).m_41720_(), 3))
                .duration(300)
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);

        // Dust version
        GTRecipeTypes.MIXER_RECIPES.recipeBuilder(GTSE.MODID + ":steam_alloy_dust")
                .inputItems(new ItemStack(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Bronze).m_41720_(), 2))
                .inputItems(new ItemStack(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Steel).m_41720_(), 1))
                .outputItems(new ItemStack(ChemicalHelper.get(TagPrefix.dust, GTSEMaterials.SteamAlloy).m_41720_(), 3))
                .duration(150)
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);
    }
}
