// Stand-in for GregTech's ChemicalHelper: the item of a form and a material, made on first use.
package com.gregtechceu.gtceu.api.data.chemical;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;
import com.gregtechceu.gtceu.api.data.tag.TagPrefix;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ChemicalHelper {
    public static ItemStack get(TagPrefix prefix, Material material, int count) {
        if (material == null) return ItemStack.f_41583_;
        ResourceLocation id = new ResourceLocation(material.getResourceLocation().getNamespace(), prefix.idFor(material));
        // Registers a plain item for any unknown form here; GregTech returns an empty stack
        // instead.
        return new ItemStack(ForgeRegistries.ITEMS.getOrRegister(id, () -> new Item(new Item.Properties())), count);
    }

    public static ItemStack get(TagPrefix prefix, Material material) {
        return get(prefix, material, 1);
    }
}
