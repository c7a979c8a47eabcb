// Stand-in for Minecraft's ServerLevel: the server's level, with its server and machine ticks.
package net.minecraft.server.level;

import com.gregtechceu.gtceu.api.machine.TickableSubscription;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<TickableSubscription> machineTicks = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    // One server tick of the level: game time advances, then each machine's subscriptions run.
    public void tick() {
        gameTime++;
        machineTicks.removeIf(s -> !s.isStillSubscribed());
        for (TickableSubscription subscription : new ArrayList<>(machineTicks)) {
            if (subscription.isStillSubscribed()) subscription.run();
        }
    }
}
