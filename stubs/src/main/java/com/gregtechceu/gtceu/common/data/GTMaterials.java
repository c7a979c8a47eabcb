// Stand-in for GregTech's GTMaterials: the materials the mod names.
package com.gregtechceu.gtceu.common.data;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;
import com.gregtechceu.gtceu.api.data.chemical.material.info.MaterialIconSet;

import net.minecraft.resources.ResourceLocation;

/**
 * Only these four materials exist here; GregTech's class defines many more.
 */
public class GTMaterials {
    public static final Material Bronze = new Material.Builder(new ResourceLocation("gtceu", "bronze")).ingot().fluid().color(0xFF8000).iconSet(MaterialIconSet.METALLIC).buildAndRegister();
    public static final Material Steel = new Material.Builder(new ResourceLocation("gtceu", "steel")).ingot().fluid().color(0x808080).iconSet(MaterialIconSet.METALLIC).buildAndRegister();
    public static final Material Ash = new Material.Builder(new ResourceLocation("gtceu", "ash")).dust().color(0x969696).buildAndRegister();
    public static final Material Steam = new Material.Builder(new ResourceLocation("gtceu", "steam")).fluid().color(0xC4C4C4).buildAndRegister();
}
