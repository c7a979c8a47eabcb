// Stand-in for Minecraft's FinishedRecipe: a recipe's id and the JSON it writes.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    ResourceLocation getId();

    JsonObject serializeRecipe();

    record Written(ResourceLocation getId, JsonObject serializeRecipe) implements FinishedRecipe {
    }
}
