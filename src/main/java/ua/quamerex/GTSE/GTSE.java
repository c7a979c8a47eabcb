/*
 * Entry point of the mod: its constructor wires every deferred register, the GTCEu registrate, a
 * machine-registration listener, data generation, the common config and a game-bus listener onto
 * the event buses during mod construction. A creative tab declared here resolves its contents
 * lazily from the item register, and the GTCEu addon class reads the shared registrate and mod id.
 */
package ua.quamerex.GTSE;

import com.gregtechceu.gtceu.api.GTCEuAPI;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.registry.registrate.GTRegistrate;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

import ua.quamerex.GTSE.common.GTSEBlockEntities;
import ua.quamerex.GTSE.common.GTSEBlocks;
import ua.quamerex.GTSE.common.GTSEItems;
import ua.quamerex.GTSE.common.GTSEMenuTypes;
import ua.quamerex.GTSE.common.machine.GTSEMachines;
import ua.quamerex.GTSE.common.network.NetworkHandler;
import ua.quamerex.GTSE.common.recipe.GTSERecipeSerializers;
import ua.quamerex.GTSE.data.GTSEGTRecipeProvider;
import ua.quamerex.GTSE.data.GTSERecipeProvider;

@Mod(GTSE.MODID)
public class GTSE {
    public static final String MODID = "gregtech_steam_expansion";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared with GTSEGTAddon.getRegistrate; it only receives registry events after
     * registerRegistrate is called in the constructor.
     */
    public static GTRegistrate REGISTRATE = GTRegistrate.create(MODID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The builder runs only when the deferred register fires, and the item lookups sit inside
     * further lambdas. So no RegistryObject.get call happens while this class is loading, before
     * the items are registered.
     */
    public static final RegistryObject<CreativeModeTab> STEAM_TAB = CREATIVE_MODE_TABS.register("steam_tab",
        () -> CreativeModeTab.builder()
            .withTabsBefore(CreativeModeTabs.f_256797_)
            .m_257737_(() -> GTSEItems.STEAM_PICKAXE.get().m_7968_())
            .m_257941_(Component.m_237115_("itemGroup.gregtech_steam_expansion.steam_tab"))
            .m_257501_((parameters, output) -> {
                // Add all steam tools and armor to the tab
                output.m_246326_(GTSEItems.STEAM_PICKAXE.get());
                output.m_246326_(GTSEItems.STEAM_AXE.get());
                output.m_246326_(GTSEItems.STEAM_SHOVEL.get());
                output.m_246326_(GTSEItems.STEAM_SWORD.get());
                output.m_246326_(GTSEItems.STEAM_HOE.get());
                output.m_246326_(GTSEItems.STEAM_DRILL.get());
                output.m_246326_(GTSEItems.STEAM_CHAINSAW.get());
                output.m_246326_(GTSEItems.STEAM_HAMMER.get());

                output.m_246326_(GTSEItems.STEAM_HELMET.get());
                output.m_246326_(GTSEItems.STEAM_CHESTPLATE.get());
                output.m_246326_(GTSEItems.STEAM_LEGGINGS.get());
                output.m_246326_(GTSEItems.STEAM_BOOTS.get());
            })
            .m_257652_());

    /**
     * Runs once when Forge constructs the mod; every register must be attached here, before the
     * mod bus dispatches registry events, or its entries are never registered.
     */
    public GTSE() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register creative mode tabs FIRST
        CREATIVE_MODE_TABS.register(modEventBus);

        GTSEItems.ITEMS.register(modEventBus);
        GTSEBlocks.BLOCKS.register(modEventBus);
        GTSEBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        GTSEMenuTypes.MENU_TYPES.register(modEventBus);
        GTSERecipeSerializers.RECIPE_SERIALIZERS.register(modEventBus);

        NetworkHandler.register();

        // A generic listener filtered on MachineDefinition, so registerMachines runs only for
        // GTCEu's machine registry event and not for other registries.
        modEventBus.addGenericListener(MachineDefinition.class, this::registerMachines);
        modEventBus.addListener(this::gatherData);

        // Registering the instance rather than the class is what lets the non-static
        // onServerStarting method receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.register(Config.class);
        // Registered as a COMMON config, so Forge loads the file and fires the ModConfigEvent that
        // fills Config's static fields.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        REGISTRATE.registerRegistrate();

        LOGGER.info("GregTech Steam Expansion initialized!");
    }

    /**
     * The event argument is unused; GTSEMachines.init performs the machine definitions during this
     * event.
     */
    private void registerMachines(GTCEuAPI.RegisterEvent<ResourceLocation, MachineDefinition> event) {
        GTSEMachines.init();
    }

    private void gatherData(GatherDataEvent event) {
        PackOutput output = event.getGenerator().getPackOutput();
        // Both providers share one pack output and are enabled only when server data is requested.
        event.getGenerator().addProvider(event.includeServer(), new GTSERecipeProvider(output));
        event.getGenerator().addProvider(event.includeServer(), new GTSEGTRecipeProvider(output));
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("GregTech Steam Expansion: Server starting");
    }
}
