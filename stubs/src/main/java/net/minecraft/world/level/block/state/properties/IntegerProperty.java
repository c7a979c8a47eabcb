// Stand-in for Minecraft's IntegerProperty: a named block property with a range.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
}
