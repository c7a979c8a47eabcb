/*
 * Creates the deferred register for menu types under GTSE.MODID; this class adds no menu types, so
 * it starts empty.
 */
package ua.quamerex.GTSE.common;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import ua.quamerex.GTSE.GTSE;

public class GTSEMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(
            ForgeRegistries.MENU_TYPES, GTSE.MODID);
}
