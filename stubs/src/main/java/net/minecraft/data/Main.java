// Stand-in for the game's data-generation entry point: loads the mod and runs its providers into --output.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("DataGenerator");

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(""), output = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
            if (args[i].equals("--output")) output = Path.of(args[i + 1]);
        }
        // Throws when --output is missing, unlike the game's data entry point, which defaults the
        // output folder to "generated".
        if (output == null) throw new IllegalArgumentException("Usage: [--gameDir <folder>] --output <folder> [--server | --all]");
        run(gameDir, output, List.of(args).contains("--server") || List.of(args).contains("--all"));
    }

    public static void run(Path gameDir, Path output, boolean includeServer) throws Exception {
        ModLoader.load(gameDir, Dist.CLIENT);
        DataGenerator generator = new DataGenerator(output);
        ModLoader.context().getModEventBus().post(new GatherDataEvent(generator, includeServer));
        generator.run();
        LOGGER.info("All providers took their turn; output in {}", output.toAbsolutePath());
    }
}
