// Stand-in for LowDragLib's LabelWidget: a line of text.
package com.lowdragmc.lowdraglib.gui.widget;

public class LabelWidget extends Widget {
    public final String text;

    public LabelWidget(int x, int y, String text) {
        super(x, y, 0, 0);
        this.text = text;
    }
}
