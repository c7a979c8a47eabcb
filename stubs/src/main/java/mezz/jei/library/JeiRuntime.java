// Stand-in for JEI's runtime start: finds the @JeiPlugin classes and runs their registrations.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraftforge.fml.ModLoader;

public class JeiRuntime {
    public final IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration();
    public final IRecipeRegistration recipes = new IRecipeRegistration();
    public final IRecipeCatalystRegistration catalysts = new IRecipeCatalystRegistration();

    public static JeiRuntime start() throws ReflectiveOperationException {
        JeiRuntime runtime = new JeiRuntime();
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : ModLoader.annotatedClasses(JeiPlugin.class)) {
            plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
        }
        // Only three phases run, in JEI's order; a plugin that throws stops everything, where JEI
        // logs it and goes on.
        plugins.forEach(plugin -> plugin.registerCategories(runtime.categories));
        plugins.forEach(plugin -> plugin.registerRecipes(runtime.recipes));
        plugins.forEach(plugin -> plugin.registerRecipeCatalysts(runtime.catalysts));
        return runtime;
    }
}
