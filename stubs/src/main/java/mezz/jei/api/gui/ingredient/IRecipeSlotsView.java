// Stand-in for JEI's IRecipeSlotsView: only the type.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
