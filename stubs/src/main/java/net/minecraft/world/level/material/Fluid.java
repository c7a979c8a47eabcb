// Stand-in for Minecraft's Fluid: a fluid with its registry name.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    public static final Fluid EMPTY = new Fluid(new ResourceLocation("minecraft", "empty"));

    private final ResourceLocation id;

    public Fluid(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean m_6212_(Fluid other) {
        return this == other;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
