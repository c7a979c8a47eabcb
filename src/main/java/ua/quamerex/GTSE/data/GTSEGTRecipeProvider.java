/*
 * Recipe provider whose m_245200_ hands its consumer to GTSEMachineRecipeProvider.init.
 */
package ua.quamerex.GTSE.data;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeProvider;

public class GTSEGTRecipeProvider extends RecipeProvider
{
    public GTSEGTRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> provider)
    {
        // Every machine recipe comes through this one call.
        GTSEMachineRecipeProvider.init(provider);
    }
}
