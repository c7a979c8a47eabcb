// Stand-in for JEI's IRecipeLayoutBuilder and its slot builder: keeps each slot placed.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public class IRecipeLayoutBuilder {
    public static class Slot {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<ItemStack> stacks = new ArrayList<>();
        public Fluid fluid;
        public long fluidAmount;
        public long rendererCapacity;
        public int rendererWidth;
        public int rendererHeight;

        Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        public Slot addItemStack(ItemStack stack) {
            stacks.add(stack);
            return this;
        }

        /**
         * A second call replaces the fluid here, while in JEI each call adds another ingredient to
         * the slot.
         */
        public Slot addFluidStack(Fluid fluid, long amount) {
            this.fluid = fluid;
            this.fluidAmount = amount;
            return this;
        }

        /**
         * showCapacity is ignored in this stub.
         */
        public Slot setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
            this.rendererCapacity = capacity;
            this.rendererWidth = width;
            this.rendererHeight = height;
            return this;
        }
    }

    public final List<Slot> slots = new ArrayList<>();

    public Slot addSlot(RecipeIngredientRole role, int x, int y) {
        Slot slot = new Slot(role, x, y);
        slots.add(slot);
        return slot;
    }
}
