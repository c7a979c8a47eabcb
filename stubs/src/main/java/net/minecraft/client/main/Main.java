// Stand-in for the game client's entry point: loads the mod, starts the integrated server, lets a player in, ticks and stops.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("Minecraft");

    // Loads the mod as the client, starts the server and puts a player on a block of an empty level.
    public static MinecraftServer start(Path gameDir) throws Exception {
        ModLoader.load(gameDir, Dist.CLIENT);
        MinecraftServer server = ModLoader.startServer();
        server.overworld().setBlockAndUpdate(new BlockPos(0, 63, 0), Blocks.f_50069_.m_49966_());
        ServerPlayer player = server.addPlayer("Player");
        player.setPos(0.5, 64, 0.5);
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = server.overworld();
        LOGGER.info("{} joined the game", player.m_7755_().getString());
        return server;
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        MinecraftServer server = start(gameDir);
        Minecraft minecraft = Minecraft.m_91087_();
        for (int tick = 0; tick < 20; tick++) {
            server.tick();
            minecraft.tick();
            minecraft.renderHud(854, 480);
        }
        LOGGER.info("Stopping! {} ticks played", server.overworld().m_46467_());
    }
}
