// Stand-in for GregTech's Material and its Builder: forms, colour, flags, components and fluid.
package com.gregtechceu.gtceu.api.data.chemical.material;

import com.gregtechceu.gtceu.api.data.chemical.material.info.MaterialFlag;
import com.gregtechceu.gtceu.api.data.chemical.material.info.MaterialIconSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class Material {
    public record Stack(Material material, long amount) {
    }

    // Every material built and registered, by id.
    public static final Map<ResourceLocation, Material> REGISTRY = new LinkedHashMap<>();

    private final ResourceLocation id;
    private final Fluid fluid;
    private final List<Stack> components;

    /**
     * Only the id, the fluid and the components reach the built material; colour, icon set, flags
     * and the ingot and dust marks stay in the builder, and nothing reads them back, unlike
     * GregTech's Material, which keeps them and lets them be queried.
     */
    private Material(Builder builder) {
        this.id = builder.id;
        this.fluid = builder.fluid ? ForgeRegistries.FLUIDS.register(builder.id, new Fluid(builder.id)) : null;
        this.components = List.copyOf(builder.components);
    }

    public ResourceLocation getResourceLocation() {
        return id;
    }

    public String getName() {
        return id.getPath();
    }

    public List<Stack> getMaterialComponents() {
        return components;
    }

    public Fluid getFluid() {
        if (fluid == null) throw new IllegalArgumentException("Material " + id + " has no fluid");
        return fluid;
    }

    @Override
    public String toString() {
        return id.toString();
    }

    public static class Builder {
        private final ResourceLocation id;
        private boolean ingot;
        private boolean dust;
        private boolean fluid;
        private int color = 0xFFFFFF;
        private MaterialIconSet iconSet = MaterialIconSet.DULL;
        private final List<MaterialFlag> flags = new ArrayList<>();
        private final List<Stack> components = new ArrayList<>();

        public Builder(ResourceLocation id) {
            this.id = id;
        }

        public Builder ingot() {
            this.ingot = true;
            return dust();
        }

        public Builder dust() {
            this.dust = true;
            return this;
        }

        public Builder fluid() {
            this.fluid = true;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder iconSet(MaterialIconSet iconSet) {
            this.iconSet = iconSet;
            return this;
        }

        public Builder flags(MaterialFlag... flags) {
            this.flags.addAll(List.of(flags));
            return this;
        }

        // Pairs of material and amount, e.g. Bronze, 2, Steel, 1.
        public Builder components(Object... components) {
            if (components.length % 2 != 0) throw new IllegalArgumentException("Material components must come in pairs");
            for (int i = 0; i < components.length; i += 2) {
                this.components.add(new Stack((Material) components[i], ((Number) components[i + 1]).longValue()));
            }
            return this;
        }

        public Material buildAndRegister() {
            if (REGISTRY.containsKey(id)) throw new IllegalStateException("Material " + id + " is already registered");
            Material material = new Material(this);
            REGISTRY.put(id, material);
            return material;
        }
    }
}
