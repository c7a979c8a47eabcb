/*
 * Creates the item deferred register under GTSE.MODID and registers twelve steam-powered items
 * into it: eight tools and four armor pieces. Each item is built by its own item class from a
 * fresh, unmodified Item.Properties. The registrations are declared during class initialisation,
 * but each lambda only runs when Forge fires the item registry event, so a RegistryObject field
 * resolves to its item only after that point. ITEMS must be attached to the mod event bus for any
 * of these entries to exist.
 */
package ua.quamerex.GTSE.common;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.common.item.armor.SteamBootsItem;
import ua.quamerex.GTSE.common.item.armor.SteamChestplateItem;
import ua.quamerex.GTSE.common.item.armor.SteamHelmetItem;
import ua.quamerex.GTSE.common.item.armor.SteamLeggingsItem;
import ua.quamerex.GTSE.common.item.tool.SteamAxeItem;
import ua.quamerex.GTSE.common.item.tool.SteamChainsawItem;
import ua.quamerex.GTSE.common.item.tool.SteamDrillItem;
import ua.quamerex.GTSE.common.item.tool.SteamHammerItem;
import ua.quamerex.GTSE.common.item.tool.SteamHoeItem;
import ua.quamerex.GTSE.common.item.tool.SteamPickaxeItem;
import ua.quamerex.GTSE.common.item.tool.SteamShovelItem;
import ua.quamerex.GTSE.common.item.tool.SteamSwordItem;

/**
 * Items
 */
public class GTSEItems {
    
    /**
     * Every registration below goes through this register, so its mod id becomes the namespace of
     * each item id, for example GTSE.MODID with steam_pickaxe.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS, GTSE.MODID);
    
    // Tools
    public static final RegistryObject<Item> STEAM_PICKAXE = ITEMS.register("steam_pickaxe",
            () -> new SteamPickaxeItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_AXE = ITEMS.register("steam_axe",
            () -> new SteamAxeItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_SHOVEL = ITEMS.register("steam_shovel",
            () -> new SteamShovelItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_SWORD = ITEMS.register("steam_sword",
            () -> new SteamSwordItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_HOE = ITEMS.register("steam_hoe",
            () -> new SteamHoeItem(new Item.Properties()));
    
    /**
     * Registry names must be unique within ITEMS, because a second registration under the same
     * name is rejected.
     */
    public static final RegistryObject<Item> STEAM_DRILL = ITEMS.register("steam_drill",
            () -> new SteamDrillItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_CHAINSAW = ITEMS.register("steam_chainsaw",
            () -> new SteamChainsawItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_HAMMER = ITEMS.register("steam_hammer",
            () -> new SteamHammerItem(new Item.Properties()));
    
    // Armor
    public static final RegistryObject<Item> STEAM_HELMET = ITEMS.register("steam_helmet",
            () -> new SteamHelmetItem(new Item.Properties()));
    
    /**
     * Fields are typed as plain Item, so callers that need an armor class's own methods must cast
     * the result of get().
     */
    public static final RegistryObject<Item> STEAM_CHESTPLATE = ITEMS.register("steam_chestplate",
            () -> new SteamChestplateItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_LEGGINGS = ITEMS.register("steam_leggings",
            () -> new SteamLeggingsItem(new Item.Properties()));
    
    public static final RegistryObject<Item> STEAM_BOOTS = ITEMS.register("steam_boots",
            () -> new SteamBootsItem(new Item.Properties()));
    
}
