// Stand-in for Minecraft's PlayerList: the players on the server and packets broadcast to them.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();

    // Hands the packet to every player in the dimension within radius of the point, except the one named.
    public void m_11241_(Player except, double x, double y, double z, double radius, ResourceKey<Level> dimension, Object packet) {
        for (ServerPlayer player : players) {
            if (player == except || !player.m_9236_().m_46472_().equals(dimension)) continue;
            double dx = x - player.m_20185_(), dy = y - player.m_20186_(), dz = z - player.m_20189_();
            if (dx * dx + dy * dy + dz * dz < radius * radius) player.receivedPackets.add(packet);
        }
    }
}
