// Stand-in for Forge's mod loader: finds the mod in its code source, constructs it and fires Forge's loading events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.gregtechceu.gtceu.api.GTCEuAPI;
import com.gregtechceu.gtceu.api.addon.GTAddon;
import com.gregtechceu.gtceu.api.addon.IGTAddon;
import com.gregtechceu.gtceu.api.data.chemical.material.event.MaterialEvent;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;

import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("ModLoader");
    private static List<Class<?>> modClasses;
    private static ModLoadingContext context;

    // The loaded mod's context: its id, its bus and its configs.
    public static ModLoadingContext context() {
        return context;
    }

    public static List<Class<?>> annotatedClasses(Class<? extends Annotation> annotation) {
        return modClasses.stream().filter(c -> c.isAnnotationPresent(annotation)).toList();
    }

    // Loads the mod as Forge does for the given side, reading and writing configs under gameDir/config.
    public static void load(Path gameDir, Dist dist) throws IOException, ReflectiveOperationException {
        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Config mod;
        try (Reader reader = new java.io.InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
            List<Config> mods = new TomlParser().parse(reader).get("mods");
            // Takes only the first [[mods]] entry; Forge loads every mod listed in the file.
            mod = mods.get(0);
        }
        String modId = mod.get("modId");
        LOGGER.info("Loading mod {} ({}) on {}", mod.<String>get("displayName"), modId, dist);
        try {
            modClasses = scan(Path.of(modsToml.toURI()).getParent().getParent());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        context = new ModLoadingContext(modId);
        ModLoadingContext.set(context);
        IEventBus modBus = context.getModEventBus();

        Class<?> modClass = annotatedClasses(Mod.class).stream().filter(c -> c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
            .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : annotatedClasses(Mod.EventBusSubscriber.class)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Filters by side only and ignores modid(); Forge also skips a subscriber whose modid
            // names another mod.
            if (!Arrays.asList(annotation.value()).contains(dist)) continue;
            (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }

        ForgeRegistries.ALL.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new MaterialEvent());
        modBus.post(new GTCEuAPI.RegisterEvent<ResourceLocation, MachineDefinition>(MachineDefinition.class));
        // Posts no FMLCommonSetupEvent, which Forge fires on the mod bus after registration.
        for (ModConfig config : context.configs) loadConfig(gameDir, config, modBus);
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.m_91087_();
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
            modBus.post(new RegisterGuiOverlaysEvent(minecraft.overlays));
        }
    }

    // Starts the integrated server: data-pack recipes, ServerStartingEvent, then GregTech's addon recipes.
    public static MinecraftServer startServer() throws IOException, ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        server.loadRecipes();
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        for (Class<?> type : annotatedClasses(GTAddon.class)) {
            IGTAddon addon = (IGTAddon) type.getDeclaredConstructor().newInstance();
            addon.initializeAddon();
            addon.addRecipes(recipe -> {
                if (server.gtRecipes.putIfAbsent(recipe.getId(), recipe) != null) throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            });
        }
        return server;
    }

    // Reads config/<file>, writing the defaults with their comments when missing and clamping each value to its range.
    private static void loadConfig(Path gameDir, ModConfig config, IEventBus modBus) throws IOException {
        // Puts every config type under config, SERVER included; Forge keeps SERVER configs in each
        // world's serverconfig folder and loads them when a world starts.
        Path file = gameDir.resolve("config").resolve(config.getFileName());
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
            data.load();
            for (ForgeConfigSpec.IntValue value : config.getSpec().getValues()) {
                Object raw = data.get(value.path);
                value.set(raw instanceof Number number ? number.intValue() : value.defaultValue);
                data.set(value.path, value.get());
                data.setComment(value.path, " " + value.comment + "\n Range: " + value.min + " ~ " + value.max);
            }
            data.save();
        }
        LOGGER.info("Loaded config {}: {}", file, config.getSpec().getValues().stream().map(v -> v.path + "=" + v.get()).toList());
        modBus.post(new ModConfigEvent.Loading());
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
