// Stand-in for GregTech's GTRecipeBuilder: inputs, outputs, time, voltage and heat, saved as a FinishedRecipe.
package com.gregtechceu.gtceu.data.recipe.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gregtechceu.gtceu.api.recipe.GTRecipeType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GTRecipeBuilder {
    private final ResourceLocation id;
    private final GTRecipeType type;
    private final List<ItemStack> inputs = new ArrayList<>();
    private final List<ItemStack> outputs = new ArrayList<>();
    private int duration = 100;
    private long eut;
    private int temperature;

    public GTRecipeBuilder(ResourceLocation id, GTRecipeType type) {
        this.id = id;
        this.type = type;
    }

    public GTRecipeBuilder inputItems(ItemStack stack) {
        inputs.add(stack.m_41777_());
        return this;
    }

    public GTRecipeBuilder outputItems(ItemStack stack) {
        outputs.add(stack.m_41777_());
        return this;
    }

    public GTRecipeBuilder duration(int ticks) {
        this.duration = ticks;
        return this;
    }

    public GTRecipeBuilder EUt(long eut) {
        this.eut = eut;
        return this;
    }

    public GTRecipeBuilder blastFurnaceTemp(int temperature) {
        this.temperature = temperature;
        return this;
    }

    /**
     * The JSON here lists item id and count for each side, with EUt and temperature at the top
     * level; GregTech's builder writes its contents grouped by capability and keeps the heat under
     * recipe data.
     */
    public void save(Consumer<FinishedRecipe> consumer) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type.id().toString());
        json.add("inputs", toJson(inputs));
        json.add("outputs", toJson(outputs));
        json.addProperty("duration", duration);
        json.addProperty("EUt", eut);
        if (temperature > 0) json.addProperty("temperature", temperature);
        consumer.accept(new FinishedRecipe.Written(id, json));
    }

    private static JsonArray toJson(List<ItemStack> stacks) {
        JsonArray array = new JsonArray();
        for (ItemStack stack : stacks) {
            if (stack.m_41619_()) throw new IllegalStateException("Empty stack in a recipe");
            JsonObject entry = new JsonObject();
            entry.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
            entry.addProperty("count", stack.getCount());
            array.add(entry);
        }
        return array;
    }
}
