// Stand-in for LowDragLib's Widget: a positioned, sized screen element.
package com.lowdragmc.lowdraglib.gui.widget;

import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;

import java.util.List;

public class Widget {
    public int x, y, width, height;
    public IGuiTexture background;
    public List<String> tooltips = List.of();

    public Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Widget setSelfPosition(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Widget setBackground(IGuiTexture background) {
        this.background = background;
        return this;
    }

    public Widget setHoverTooltips(String... tooltips) {
        this.tooltips = List.of(tooltips);
        return this;
    }
}
