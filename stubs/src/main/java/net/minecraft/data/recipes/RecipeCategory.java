// Stand-in for Minecraft's RecipeCategory, with the book category each maps to.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building"), TOOLS("equipment"), COMBAT("equipment"), MISC("misc");

    final String bookCategory;

    RecipeCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }
}
