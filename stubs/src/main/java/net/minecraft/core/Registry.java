// Stand-in for Minecraft's Registry: only the type, which registry keys are made of.
package net.minecraft.core;

public interface Registry<T> {
}
