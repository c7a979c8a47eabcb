// Stand-in for GregTech's GuiTextures: the textures the charging station's screen uses.
package com.gregtechceu.gtceu.api.gui;

import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;

public class GuiTextures {
    public record SteamTexture(String name) {
        /**
         * Gives just a named texture; GregTech's gives the bronze or steel image.
         */
        public IGuiTexture get(boolean steel) {
            return new IGuiTexture(name + (steel ? "_steel" : "_bronze"));
        }
    }

    public static final SteamTexture BACKGROUND_STEAM = new SteamTexture("background_steam");
    public static final IGuiTexture FLUID_SLOT = new IGuiTexture("fluid_slot");
    public static final IGuiTexture SLOT = new IGuiTexture("slot");
}
