// Stand-in for Minecraft's client: its player and level (the server's own, one shared world), keys, HUD and ticks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /**
     * Holds the server's own player and level in this stub, where Minecraft keeps a separate
     * client-side LocalPlayer and ClientLevel.
     */
    public Player f_91074_;
    public Level f_91073_;
    public final Font f_91062_ = new Font();
    public final Font font = f_91062_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();
    private final Window window = new Window(1L);

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    // One HUD frame: every registered overlay in order, drawing on one GuiGraphics.
    public GuiGraphics renderHud(int screenWidth, int screenHeight) {
        GuiGraphics graphics = new GuiGraphics();
        ForgeGui gui = new ForgeGui();
        overlays.values().forEach(overlay -> overlay.render(gui, graphics, 1.0F, screenWidth, screenHeight));
        return graphics;
    }
}
