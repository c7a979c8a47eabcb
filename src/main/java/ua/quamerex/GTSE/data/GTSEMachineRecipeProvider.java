package ua.quamerex.GTSE.data;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.data.chemical.ChemicalHelper;
import com.gregtechceu.gtceu.api.data.tag.TagPrefix;
import com.gregtechceu.gtceu.common.data.GTMaterials;
import com.gregtechceu.gtceu.common.data.GTRecipeTypes;

import java.util.function.Consumer;

import net.minecraft.data.recipes.FinishedRecipe;

import ua.quamerex.GTSE.GTSEMaterials;

public class GTSEMachineRecipeProvider
{
    /**
     * Recipe ids must stay distinct within each recipe type, or two recipes would clash.
     */
    public static void init(Consumer<FinishedRecipe> provider)
    {
        registerAlloySmelterRecipes(provider);
        registerMixerRecipes(provider);
        registerBlastFurnaceRecipe(provider);
    }

    /**
     * Both routes keep the 2 Bronze : 1 Steel ratio and turn 3 units in into 3 Steam Alloy ingots,
     * at VA[LV] for 200 ticks (10 seconds).
     */
    private static void registerAlloySmelterRecipes(Consumer<FinishedRecipe> provider) {
        // Steam Alloy from ingots
        GTRecipeTypes.ALLOY_SMELTER_RECIPES.recipeBuilder("steam_alloy_from_ingots")
                .inputItems(ChemicalHelper.get(TagPrefix.ingot, GTMaterials.Bronze, 2))  // 2 ingots of Bronze
                .inputItems(ChemicalHelper.get(TagPrefix.ingot, GTMaterials.Steel, 1))      // 1 ingot of Steel
                .outputItems(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy, 3))
                .duration(200)
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);

        // Steam Alloy from dust
        GTRecipeTypes.ALLOY_SMELTER_RECIPES.recipeBuilder("steam_alloy_from_dust")
                .inputItems(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Bronze, 2))
                .inputItems(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Steel, 1))
                .outputItems(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy, 3))
                .duration(200)
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);
    }

    /**
     * Mixer routes give dust, not ingots. Small dust counts 4 to a dust, so 8 small Bronze plus 4
     * small Steel equal 2 + 1 dust: the same ratio as the whole-dust recipe, for 3 dust.
     */
    private static void registerMixerRecipes(Consumer<FinishedRecipe> provider) {
        // Mixing Bronze and Steel dust
        GTRecipeTypes.MIXER_RECIPES.recipeBuilder("steam_alloy_dust")
                .inputItems(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Bronze, 2))
                .inputItems(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Steel, 1))
                .outputItems(ChemicalHelper.get(TagPrefix.dust, GTSEMaterials.SteamAlloy, 3))
                .duration(100)
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);

        // Mixing small dust amounts
        GTRecipeTypes.MIXER_RECIPES.recipeBuilder("steam_alloy_small_dust")
                .inputItems(ChemicalHelper.get(TagPrefix.dustSmall, GTMaterials.Bronze, 8))  // 8 small dust of Bronze
                .inputItems(ChemicalHelper.get(TagPrefix.dustSmall, GTMaterials.Steel, 4))     // 4 small dust of Steel
                .outputItems(ChemicalHelper.get(TagPrefix.dust, GTSEMaterials.SteamAlloy, 3))
                .duration(100)
                .EUt(GTValues.VA[GTValues.LV])
                .save(provider);
    }

    /**
     * Same 2:1 input as the other routes, but it needs a furnace temperature of 1800 or more, runs
     * at VA[MV] instead of VA[LV], and adds one tiny pile of Ash.
     */
    private static void registerBlastFurnaceRecipe(Consumer<FinishedRecipe> provider) {
        // Blast Furnace recipe with an Ash byproduct
        GTRecipeTypes.BLAST_RECIPES.recipeBuilder("steam_alloy_blast")
                .inputItems(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Bronze, 2))
                .inputItems(ChemicalHelper.get(TagPrefix.dust, GTMaterials.Steel, 1))
                .outputItems(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy, 3))
                .outputItems(ChemicalHelper.get(TagPrefix.dustTiny, GTMaterials.Ash, 1))
                .blastFurnaceTemp(1800)
                .duration(150)
                .EUt(GTValues.VA[GTValues.MV])
                .save(provider);
    }
}
