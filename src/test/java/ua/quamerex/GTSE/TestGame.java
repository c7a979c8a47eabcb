package ua.quamerex.GTSE;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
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

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server().tick();
    }

    /** The item's tooltip lines as shown, text resolved through the lang file. */
    public static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level(), lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /** A tooltip.gregtech_steam_expansion.* line as shown. */
    public static String tooltipText(String key) {
        return Component.translatable("tooltip.gregtech_steam_expansion." + key).getString();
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
