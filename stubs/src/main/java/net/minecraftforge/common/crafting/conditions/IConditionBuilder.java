// Stand-in for Forge's IConditionBuilder: only the type; the mod uses none of its conditions.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
