package ua.quamerex.GTSE;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;

/**
 * Starts the game once per test run, as the client's entry point does, with a config file that
 * holds one value out of its range. Each test then takes its own spot in the one shared level.
 */
public final class TestGame {
    private static MinecraftServer server;
    private static Path gameDir;
    private static int nextSpot;

    private TestGame() {
    }

    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                gameDir = Files.createTempDirectory("gtse-game");
                Files.createDirectories(gameDir.resolve("config"));
                Files.writeString(gameDir.resolve("config/gregtech_steam_expansion-common.toml"), "toolMaxSteam = 500\n");
                server = Main.start(gameDir);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    public static Path gameDir() {
        server();
        return gameDir;
    }

    public static ServerLevel level() {
        return server().overworld();
    }

    /** A new player standing on stone at y 64, 1000 blocks from the previous test's spot. */
    public static synchronized ServerPlayer player() {
        int x = 1000 * ++nextSpot;
        level().setBlockAndUpdate(new BlockPos(x, 63, 0), Blocks.f_50069_.m_49966_());
        ServerPlayer player = server().addPlayer("Tester" + nextSpot);
        player.setPos(x + 0.5, 64, 0.5);
        return player;
    }
}
