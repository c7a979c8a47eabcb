// Stand-in for LowDragLib's PlayerInventoryWidget: the player's inventory grid on a screen.
package com.lowdragmc.lowdraglib.gui.widget.custom;

import com.lowdragmc.lowdraglib.gui.widget.Widget;

public class PlayerInventoryWidget extends Widget {
    public PlayerInventoryWidget() {
        super(0, 0, 172, 86);
    }
}
