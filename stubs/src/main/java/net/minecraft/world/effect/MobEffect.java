// Stand-in for Minecraft's MobEffect: an effect's name.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
