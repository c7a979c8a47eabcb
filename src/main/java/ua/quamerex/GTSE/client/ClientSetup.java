/*
 * Registers client-only pieces on the mod event bus and logs each step: the jetpack toggle key
 * mapping, and the steam armor and jetpack HUD overlays, both drawn above all other overlays.
 */
package ua.quamerex.GTSE.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import ua.quamerex.GTSE.GTSE;

@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the log line to the main thread once the parallel setup work is done.
        event.enqueueWork(() -> GTSE.LOGGER.info("Client setup completed"));
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // The mapping has to be registered here for ClientKeyHandler's polling of
        // KeyBindings.TOGGLE_JETPACK to have a bound key.
        event.register(KeyBindings.TOGGLE_JETPACK);
        GTSE.LOGGER.info("Key mappings registered");
    }

    @SubscribeEvent
    public static void onRegisterGuiOverlays(RegisterGuiOverlaysEvent event) {
        // The two overlays use different corners, the steam armor panel at the bottom right and
        // the jetpack panel at the top right.
        event.registerAboveAll("steam_armor_hud", new SteamArmorHudOverlay());
        event.registerAboveAll("jetpack_hud", new JetpackHudOverlay());
        GTSE.LOGGER.info("GUI overlays registered");
    }
}
