// Stand-in for GregTech's GTRecipeType: a machine's recipe kind, which makes recipe builders.
package com.gregtechceu.gtceu.api.recipe;

import com.gregtechceu.gtceu.data.recipe.builder.GTRecipeBuilder;

import net.minecraft.resources.ResourceLocation;

public record GTRecipeType(ResourceLocation id) {
    // An id with a ':' keeps its namespace; one without takes gtceu's.
    public GTRecipeBuilder recipeBuilder(String id) {
        ResourceLocation recipeId = id.contains(":") ? ResourceLocation.parse(id) : new ResourceLocation("gtceu", id);
        return new GTRecipeBuilder(recipeId, this);
    }
}
