// Stand-in for Minecraft's Items: air and the item the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42544_ = ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "cauldron"), new Item(new Item.Properties()));
    public static final Item STICK = ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", "stick"), new Item(new Item.Properties()));
}
