// Stand-in for JEI's IFocusGroup: only the type.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
