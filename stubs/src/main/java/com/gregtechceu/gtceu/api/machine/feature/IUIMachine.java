// Stand-in for GregTech's IUIMachine: a machine that opens a screen.
package com.gregtechceu.gtceu.api.machine.feature;

import com.lowdragmc.lowdraglib.gui.modular.ModularUI;

import net.minecraft.world.entity.player.Player;

public interface IUIMachine {
    ModularUI createUI(Player player);
}
