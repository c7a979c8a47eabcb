// Stand-in for GregTech's MaterialEvent: addons register their materials while it fires.
package com.gregtechceu.gtceu.api.data.chemical.material.event;

import net.minecraftforge.eventbus.api.Event;

public class MaterialEvent extends Event {
}
