// Stand-in for GregTech's TankWidget: one fluid tank on a screen.
package com.gregtechceu.gtceu.api.gui.widget;

import com.lowdragmc.lowdraglib.gui.widget.Widget;

import net.minecraftforge.fluids.capability.templates.FluidTank;

public class TankWidget extends Widget {
    public final FluidTank tank;
    public final int tankIndex;

    /**
     * The click filling and draining flags are ignored, unlike in GregTech's widget.
     */
    public TankWidget(FluidTank tank, int tankIndex, int x, int y, int width, int height, boolean allowClickFilling, boolean allowClickDraining) {
        super(x, y, width, height);
        this.tank = tank;
        this.tankIndex = tankIndex;
    }
}
