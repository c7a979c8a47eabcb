// Stand-in for Minecraft's Ingredient: the stacks a recipe slot accepts.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient {
    private final List<ItemStack> stacks;

    private Ingredient(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(List.of(stacks));
    }

    public boolean test(ItemStack stack) {
        return stacks.stream().anyMatch(s -> !s.m_41619_() && s.m_41720_() == stack.m_41720_());
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        // Only the first stack is written here; the game writes a JSON array when an ingredient
        // has several values.
        json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(stacks.get(0).m_41720_())));
        return json;
    }
}
