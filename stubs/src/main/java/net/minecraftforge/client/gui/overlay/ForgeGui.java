// Stand-in for Forge's ForgeGui: only the type of the in-game HUD the overlays draw on.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
