package ua.quamerex.GTSE.common.item;

import com.gregtechceu.gtceu.api.data.chemical.ChemicalHelper;
import com.gregtechceu.gtceu.api.data.tag.TagPrefix;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.GTSEMaterials;

/**
 * Armor materials. The name gives the armor layer textures their place under the mod's namespace.
 */
public enum GTSEArmorMaterials implements ArmorMaterial {
    STEAM_ALLOY("steam_alloy", 25, new int[] {3, 6, 7, 3}, 12, 1.0F, 0.0F);

    /**
     * Durability of each piece is its base health times the multiplier, as in vanilla materials.
     */
    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    /**
     * Defense in the order boots, leggings, chestplate, helmet.
     */
    private final int[] defense;
    private final int enchantmentValue;
    private final float toughness;
    private final float knockbackResistance;

    GTSEArmorMaterials(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defense = defense;
        this.enchantmentValue = enchantmentValue;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    private static int index(ArmorItem.Type type) {
        return switch (type) {
            case BOOTS -> 0;
            case LEGGINGS -> 1;
            case CHESTPLATE -> 2;
            case HELMET -> 3;
        };
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return BASE_DURABILITY[index(type)] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return defense[index(type)];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11677_;
    }

    /**
     * Read on each call, since the steam alloy material exists only once MaterialEvent has fired.
     */
    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy));
    }

    @Override
    public String m_6082_() {
        return GTSE.MODID + ":" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }
}
