// Stand-in for JEI's IRecipeCategoryRegistration: keeps the categories added.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.category.IRecipeCategory;

public class IRecipeCategoryRegistration {
    public record JeiHelpers(IGuiHelper getGuiHelper) {
    }

    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    private final JeiHelpers helpers = new JeiHelpers(new IGuiHelper());

    public JeiHelpers getJeiHelpers() {
        return helpers;
    }

    public void addRecipeCategories(IRecipeCategory<?>... added) {
        categories.addAll(List.of(added));
    }
}
