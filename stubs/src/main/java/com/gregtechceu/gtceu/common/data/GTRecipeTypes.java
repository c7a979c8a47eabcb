// Stand-in for GregTech's GTRecipeTypes: the recipe types the mod uses.
package com.gregtechceu.gtceu.common.data;

import com.gregtechceu.gtceu.api.recipe.GTRecipeType;

import net.minecraft.resources.ResourceLocation;

/**
 * Each type here is only an id, unlike GregTech's.
 */
public class GTRecipeTypes {
    public static final GTRecipeType ALLOY_SMELTER_RECIPES = new GTRecipeType(new ResourceLocation("gtceu", "alloy_smelter"));
    public static final GTRecipeType MIXER_RECIPES = new GTRecipeType(new ResourceLocation("gtceu", "mixer"));
    public static final GTRecipeType BLAST_RECIPES = new GTRecipeType(new ResourceLocation("gtceu", "electric_blast_furnace"));
}
