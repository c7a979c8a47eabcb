// Stand-in for Minecraft's DamageType: only the type, for damage type keys.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
