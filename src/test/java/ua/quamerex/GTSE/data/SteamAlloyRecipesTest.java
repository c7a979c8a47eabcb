/*
 * Checks the addon's GregTech recipes in two ways. The first reads the three alloy recipes the
 * started server holds, serialised back to JSON. The second reads the files a data generator run
 * writes to a temporary folder. assertGt compares a recipe's type, inputs, outputs, duration and
 * EUt in one call, with stacks flattening an item array into text. read parses a written file, and
 * count counts the JSON files in a folder.
 */
package ua.quamerex.GTSE.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ua.quamerex.GTSE.TestGame;

class SteamAlloyRecipesTest {
    /**
     * Namespace prefix joined with a path to form the full recipe and item ids used below.
     */
    private static final String MOD = "gregtech_steam_expansion:";

    @Test
    void startedServerHoldsTheAddonsThreeRecipes() {
        Map<ResourceLocation, FinishedRecipe> recipes = TestGame.server().gtRecipes;
        // The keys are compared as a list, so their order matters as well as their set.
        assertEquals(List.of(MOD + "steam_alloy_from_ingots", MOD + "steam_alloy_from_dust", MOD + "steam_alloy_dust"),
                recipes.keySet().stream().map(ResourceLocation::toString).toList());
        // Both alloy smelter recipes turn 2 bronze and 1 steel, as ingots or as dust, into 3 steam
        // alloy ingots with duration 300 at 30 EUt.
        assertGt(recipes.get(ResourceLocation.parse(MOD + "steam_alloy_from_ingots")).serializeRecipe(), "gtceu:alloy_smelter",
                "gtceu:bronze_ingot 2, gtceu:steel_ingot 1", MOD + "steam_alloy_ingot 3", 300, 30);
        assertGt(recipes.get(ResourceLocation.parse(MOD + "steam_alloy_from_dust")).serializeRecipe(), "gtceu:alloy_smelter",
                "gtceu:bronze_dust 2, gtceu:steel_dust 1", MOD + "steam_alloy_ingot 3", 300, 30);
        JsonObject mixer = recipes.get(ResourceLocation.parse(MOD + "steam_alloy_dust")).serializeRecipe();
        assertGt(mixer, "gtceu:mixer", "gtceu:bronze_dust 2, gtceu:steel_dust 1", MOD + "steam_alloy_dust 3", 150, 30);
        // Unlike the blast furnace recipe below, the mixer recipe carries no temperature field.
        assertFalse(mixer.has("temperature"));
    }

    @Test
    void dataRunWritesBothProvidersRecipes(@TempDir Path out) throws Exception {
        TestGame.server();
        DataGenerator generator = new DataGenerator(out);
        // Posting GatherDataEvent on the mod event bus lets the mod's providers attach to the
        // generator before run writes their files under out.
        ModLoader.context().getModEventBus().post(new GatherDataEvent(generator, true));
        generator.run();
        // Files.list sees only direct entries, so these are the JSON files directly inside each
        // namespace's recipes folder: 13 and 5.
        assertEquals(13, count(out.resolve("data/gregtech_steam_expansion/recipes")));
        assertEquals(5, count(out.resolve("data/gtceu/recipes")));

        JsonObject pickaxe = read(out.resolve("data/gregtech_steam_expansion/recipes/steam_pickaxe.json"));
        assertEquals("minecraft:crafting_shaped", pickaxe.get("type").getAsString());
        // The pattern array is compared as JSON text, so the rows, their order and their quoting
        // must match exactly.
        assertEquals("[\"PPP\",\"GRG\",\" R \"]", pickaxe.get("pattern").toString());
        JsonObject key = pickaxe.getAsJsonObject("key");
        assertEquals(3, key.size());
        assertEquals(MOD + "steam_alloy_plate", key.getAsJsonObject("P").get("item").getAsString());
        assertEquals(MOD + "steam_alloy_rod", key.getAsJsonObject("R").get("item").getAsString());
        assertEquals(MOD + "small_steam_alloy_gear", key.getAsJsonObject("G").get("item").getAsString());
        assertEquals(MOD + "steam_pickaxe", pickaxe.getAsJsonObject("result").get("item").getAsString());
        assertEquals(1, pickaxe.getAsJsonObject("result").get("count").getAsInt());

        JsonObject blast = read(out.resolve("data/gtceu/recipes/steam_alloy_blast.json"));
        // The blast recipe adds a tiny ash dust output and runs with duration 150 at 120 EUt.
        assertGt(blast, "gtceu:electric_blast_furnace", "gtceu:bronze_dust 2, gtceu:steel_dust 1",
                MOD + "steam_alloy_ingot 3, gtceu:tiny_ash_dust 1", 150, 120);
        assertEquals(1800, blast.get("temperature").getAsInt());
    }

    private static void assertGt(JsonObject json, String type, String inputs, String outputs, int duration, long eut) {
        assertEquals(type, json.get("type").getAsString());
        assertEquals(inputs, stacks(json, "inputs"));
        assertEquals(outputs, stacks(json, "outputs"));
        assertEquals(duration, json.get("duration").getAsInt());
        assertEquals(eut, json.get("EUt").getAsLong());
    }

    private static String stacks(JsonObject json, String member) {
        // Each entry becomes "item count" and the entries are joined with a comma and a space,
        // giving for example "gtceu:bronze_dust 2, gtceu:steel_dust 1".
        return String.join(", ", json.getAsJsonArray(member).asList().stream().map(JsonElement::getAsJsonObject)
                .map(s -> s.get("item").getAsString() + " " + s.get("count").getAsInt()).toList());
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static long count(Path folder) throws Exception {
        // try-with-resources closes the directory stream that Files.list opens.
        try (Stream<Path> files = Files.list(folder)) {
            return files.filter(f -> f.toString().endsWith(".json")).count();
        }
    }
}
