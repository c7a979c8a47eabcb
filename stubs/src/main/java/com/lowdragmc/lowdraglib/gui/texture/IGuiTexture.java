// Stand-in for LowDragLib's IGuiTexture: a named texture.
package com.lowdragmc.lowdraglib.gui.texture;

public record IGuiTexture(String name) {
}
