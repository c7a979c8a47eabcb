// Stand-in for GregTech's SlotWidget: one slot of an item handler on a screen.
package com.gregtechceu.gtceu.api.gui.widget;

import com.gregtechceu.gtceu.api.machine.trait.NotifiableItemStackHandler;
import com.lowdragmc.lowdraglib.gui.texture.IGuiTexture;
import com.lowdragmc.lowdraglib.gui.widget.Widget;

public class SlotWidget extends Widget {
    public final NotifiableItemStackHandler handler;
    public final int slotIndex;
    public final boolean canTakeItems;
    public final boolean canPutItems;

    /**
     * The take and put flags are only stored; GregTech's widget enforces them when the player
     * clicks.
     */
    public SlotWidget(NotifiableItemStackHandler handler, int slotIndex, int x, int y, boolean canTakeItems, boolean canPutItems) {
        super(x, y, 18, 18);
        this.handler = handler;
        this.slotIndex = slotIndex;
        this.canTakeItems = canTakeItems;
        this.canPutItems = canPutItems;
    }

    public SlotWidget setBackgroundTexture(IGuiTexture texture) {
        setBackground(texture);
        return this;
    }
}
