package ua.quamerex.GTSE.common.item;

import com.gregtechceu.gtceu.api.data.chemical.ChemicalHelper;
import com.gregtechceu.gtceu.api.data.tag.TagPrefix;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

import ua.quamerex.GTSE.GTSEMaterials;

/**
 * Tool tiers. Steam alloy sits with steel: iron's mining level, more uses and a little more speed.
 */
public enum GTSEItemTiers implements Tier {
    STEAM_ALLOY(2, 1024, 7.0F, 2.5F, 12);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;

    GTSEItemTiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    /**
     * Read on each call, since the steam alloy material exists only once MaterialEvent has fired.
     */
    @Override
    public Ingredient m_6282_() {
        return Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.ingot, GTSEMaterials.SteamAlloy));
    }
}
