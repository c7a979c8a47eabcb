// Stand-in for Minecraft's RecipeProvider: writes each built recipe to data/<namespace>/recipes/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output) {
        this.output = output;
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        return new CriterionTriggerInstance(item.m_5456_());
    }

    @Override
    public void run() throws IOException {
        Set<ResourceLocation> written = new HashSet<>();
        try {
            // Writes only each recipe's JSON file, unlike Minecraft's RecipeProvider, which also
            // writes the recipe's advancement and saves through the data cache.
            m_245200_(recipe -> {
                ResourceLocation id = recipe.getId();
                if (!written.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                Path file = output.getOutputFolder().resolve("data/" + id.getNamespace() + "/recipes/" + id.getPath() + ".json");
                try {
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(recipe.serializeRecipe()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }
}
