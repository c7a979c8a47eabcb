// Stand-in for JEI's IDrawable: a named drawable that keeps where it was drawn.
package mezz.jei.api.gui.drawable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

public class IDrawable {
    public record Draw(int x, int y) {
    }

    public final String name;
    public final int width;
    public final int height;
    public final List<Draw> draws = new ArrayList<>();

    public IDrawable(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public void draw(GuiGraphics graphics, int x, int y) {
        draws.add(new Draw(x, y));
    }
}
