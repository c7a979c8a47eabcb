// Stand-in for Forge's Capability: a named capability token.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
