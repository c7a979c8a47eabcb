package ua.quamerex.GTSE.common.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ua.quamerex.GTSE.GTSE;

public class GTSERecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, GTSE.MODID);

    /**
     * The recipe type id becomes gregtech_steam_expansion:steam_refill, and
     * SteamRefillRecipe.getSerializer returns this entry, so renaming it changes that id.
     */
    public static final RegistryObject<RecipeSerializer<SteamRefillRecipe>> STEAM_REFILL =
            RECIPE_SERIALIZERS.register("steam_refill", SteamRefillRecipe.Serializer::new);
}
