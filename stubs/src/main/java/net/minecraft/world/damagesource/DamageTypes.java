// Stand-in for Minecraft's DamageTypes: the damage type keys the mod and the game's falls use.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> f_268671_ = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", "fall"));
    public static final ResourceKey<DamageType> GENERIC = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", "generic"));
}
