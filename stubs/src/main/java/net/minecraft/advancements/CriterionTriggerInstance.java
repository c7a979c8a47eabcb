// Stand-in for Minecraft's CriterionTriggerInstance: an unlock criterion, here "has this item".
package net.minecraft.advancements;

import net.minecraft.world.item.Item;

public record CriterionTriggerInstance(Item item) {
}
