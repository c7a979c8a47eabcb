// Stand-in for Minecraft's RegistryAccess: only the type, handed to recipe assembly.
package net.minecraft.core;

public interface RegistryAccess {
}
