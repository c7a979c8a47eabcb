// Stand-in for JEI's IGuiHelper: makes drawables.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.world.item.ItemStack;

public class IGuiHelper {
    public IDrawable createBlankDrawable(int width, int height) {
        return new IDrawable("blank", width, height);
    }

    /**
     * Gives a named record that renders nothing, unlike JEI's.
     */
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new IDrawable("item:" + stack.m_41720_(), 16, 16);
    }

    public IDrawable getSlotDrawable() {
        return new IDrawable("slot", 18, 18);
    }
}
