/*
 * Draws one steam charging recipe in JEI: the item on the left, a steam fluid slot sized to its
 * capacity in the middle, and the filled item on the right. JEI calls setRecipe to place the
 * interactive slots and draw to paint slot frames, arrow glyphs and the capacity and rate text.
 * Each slot in setRecipe sits one pixel right of and below its frame in draw, so a slot and its
 * frame must be moved together. The 160x80 size appears in the constructor, getWidth and getHeight
 * and must stay the same in all three.
 */
package ua.quamerex.GTSE.integration.jei;

import com.gregtechceu.gtceu.common.data.GTMaterials;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.common.machine.GTSEMachines;

public class SteamChargingCategory implements IRecipeCategory<SteamChargingRecipe> {
    
    public static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(GTSE.MODID, "steam_charging");
    /**
     * Pairs UID with the recipe class, and the plugin passes it to both addRecipes and
     * addRecipeCatalyst.
     */
    public static final RecipeType<SteamChargingRecipe> RECIPE_TYPE = new RecipeType<>(UID, SteamChargingRecipe.class);
    
    /**
     * Created blank, so drawing it paints nothing visible; it only matches the page size.
     */
    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slotDrawable;
    
    public SteamChargingCategory(IGuiHelper guiHelper) {
        // Создаем фон для рецепта (160x80 пикселей)
        this.background = guiHelper.createBlankDrawable(160, 80);
        
        // Иконка станции зарядки
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(GTSEMachines.STEAM_CHARGING_STATION.asStack().getItem()));

        // One shared slot frame drawable, drawn three times in draw.
        this.slotDrawable = guiHelper.getSlotDrawable();
    }
    
    @Override
    public RecipeType<SteamChargingRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }
    
    @Override
    public Component getTitle() {
        return Component.translatable("jei.gregtech_steam_expansion.steam_charging");
    }
    
    @Override
    public IDrawable getIcon() {
        return icon;
    }
    
    @Override
    public int getWidth() {
        return 160;
    }
    
    @Override
    public int getHeight() {
        return 80;
    }
    
    @Override
    public void draw(SteamChargingRecipe recipe, IRecipeSlotsView recipeSlotsView, 
                     GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Рисуем фон
        background.draw(guiGraphics, 0, 0);
        
        // Рисуем слоты
        slotDrawable.draw(guiGraphics, 9, 29); // Input item slot
        // The frame is at 49,29 and the fluid slot in setRecipe is at 50,30, so the 16x16 fluid
        // sits inside the frame.
        slotDrawable.draw(guiGraphics, 49, 29); // Input fluid slot
        slotDrawable.draw(guiGraphics, 117, 29); // Output slot
        
        // Рисуем стрелки текстовыми символами
        Font font = Minecraft.getInstance().font;
        // Three arrows 10 pixels apart, from x=76 to about x=102, fill the gap between the fluid
        // frame and the output frame at x=117.
        guiGraphics.drawString(font, "→", 76, 34, 0x808080, false);
        guiGraphics.drawString(font, "→", 86, 34, 0x808080, false);
        guiGraphics.drawString(font, "→", 96, 34, 0x808080, false);
        
        // Рисуем вместимость над резервуаром
        Component capacityText = Component.literal("Capacity: " + recipe.getMaxCapacity() + " mB");
        // At y=10 the text sits above the slot row, which starts at y=29; it is drawn grey and
        // without a shadow.
        guiGraphics.drawString(font, capacityText, 10, 10, 0x404040, false);
        
        // Рисуем информацию о скорости зарядки
        Component rateText = Component.literal("Rate: " + recipe.getChargeRate() + " mB/tick");
        // At y=60 the rate line falls below the slot row.
        guiGraphics.drawString(font, rateText, 10, 60, 0x404040, false);
    }
    
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, SteamChargingRecipe recipe, 
                          IFocusGroup focuses) {
        // Входной слот для предмета
        builder.addSlot(RecipeIngredientRole.INPUT, 10, 30)
                .addItemStack(recipe.getInput());
        
        // Входной слот для жидкости (пар)
        FluidStack steam = new FluidStack(GTMaterials.Steam.getFluid(), recipe.getMaxCapacity());
        // The fluid amount and the renderer's capacity are both getMaxCapacity, so the gauge
        // always shows full. For example, a capacity of 8000 shows 8000 mB filling the whole 16x16
        // box.
        builder.addSlot(RecipeIngredientRole.INPUT, 50, 30)
                .addFluidStack(steam.getFluid(), steam.getAmount())
                .setFluidRenderer(recipe.getMaxCapacity(), false, 16, 16);
        
        // Выходной слот для заряженного предмета
        builder.addSlot(RecipeIngredientRole.OUTPUT, 118, 30)
                .addItemStack(recipe.getOutput());
    }
}
