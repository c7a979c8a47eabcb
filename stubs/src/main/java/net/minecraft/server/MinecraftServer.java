// Stand-in for Minecraft's MinecraftServer: one level, its players, recipes, and the server tick.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final ServerLevel level = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    // Recipes loaded from the data packs on the class path, by id.
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
    // GregTech recipes handed over by the addons, by id.
    public final Map<ResourceLocation, FinishedRecipe> gtRecipes = new LinkedHashMap<>();

    public ServerLevel overworld() {
        return level;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerPlayer addPlayer(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        playerList.players.add(player);
        return player;
    }

    // One tick: for each player the tick events around its own tick, then the level.
    public void tick() {
        // Only player tick events are posted here, though Forge also posts a server tick event and
        // level tick events each tick.
        for (ServerPlayer player : playerList.players) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        level.tick();
    }

    // Reads each data/<namespace>/recipes/<path>.json on the class path whose type names a registered serializer.
    public void loadRecipes() throws IOException {
        Enumeration<URL> roots = getClass().getClassLoader().getResources("data");
        while (roots.hasMoreElements()) {
            Path root;
            try {
                root = Path.of(roots.nextElement().toURI());
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path relative = root.relativize(file);
                    if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("recipes") || !file.toString().endsWith(".json")) continue;
                    String path = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                    ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - 5));
                    JsonObject json;
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        json = JsonParser.parseReader(reader).getAsJsonObject();
                    }
                    // A file with no type field throws and ends the whole load, where the game
                    // logs a parse error and skips that recipe; an unregistered type is skipped
                    // silently here, where the game logs it.
                    RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.parse(json.get("type").getAsString()));
                    if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
                }
            }
        }
    }
}
