/*
 * Holds the jetpack toggle key mapping, which defaults to V, applies only in game and sits under
 * the mod's own controls category; ClientSetup registers it and ClientKeyHandler polls it.
 */
package ua.quamerex.GTSE.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class KeyBindings {

    public static final String CATEGORY = "key.categories.gregtech_steam_expansion";

    /**
     * The name and category strings are translation keys, shown through the language files in the
     * controls screen.
     */
    public static final KeyMapping TOGGLE_JETPACK = new KeyMapping(
            "key.gregtech_steam_expansion.toggle_jetpack",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            CATEGORY
    );

    public static void register() {
    }
}
