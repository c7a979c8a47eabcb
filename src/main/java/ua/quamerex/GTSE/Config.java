/*
 * Declares six bounded integer steam settings on one Forge config spec and copies their current
 * values into plain public static int fields whenever this mod's config event fires. Other code
 * reads those fields, which hold zero until the first event arrives.
 */
package ua.quamerex.GTSE;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Configuration handler for the Gregtech Steam Expansion mod
 */
@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Every entry must be defined on this builder before SPEC is built below; static fields
     * initialize top to bottom, so a new entry placed after SPEC would not be part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The arguments are key, default, minimum and maximum: capacity defaults to 16000 mB, and the
     * file may set anything from 1000 to 100000.
     */
    private static final ForgeConfigSpec.IntValue TOOL_MAX_STEAM = BUILDER
            .comment("Maximum steam capacity for basic tools (in mB)")
            .defineInRange("toolMaxSteam", 16000, 1000, 100000);

    private static final ForgeConfigSpec.IntValue TOOL_STEAM_CONSUMPTION = BUILDER
            .comment("Steam consumption per use for basic tools (in mB)")
            .defineInRange("toolSteamConsumption", 10, 1, 1000);

    private static final ForgeConfigSpec.IntValue DRILL_MAX_STEAM = BUILDER
            .comment("Maximum steam capacity for drill (in mB)")
            .defineInRange("drillMaxSteam", 32000, 1000, 100000);

    private static final ForgeConfigSpec.IntValue CHAINSAW_MAX_STEAM = BUILDER
            .comment("Maximum steam capacity for chainsaw (in mB)")
            .defineInRange("chainsawMaxSteam", 32000, 1000, 100000);

    private static final ForgeConfigSpec.IntValue HAMMER_MAX_STEAM = BUILDER
            .comment("Maximum steam capacity for hammer (in mB)")
            .defineInRange("hammerMaxSteam", 24000, 1000, 100000);

    private static final ForgeConfigSpec.IntValue CHESTPLATE_MAX_STEAM = BUILDER
            .comment("Maximum steam capacity for chestplate (in mB)")
            .defineInRange("chestplateMaxSteam", 64000, 1000, 100000);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int toolMaxSteam;
    public static int toolSteamConsumption;
    public static int drillMaxSteam;
    public static int chainsawMaxSteam;
    public static int hammerMaxSteam;
    public static int chestplateMaxSteam;

    /**
     * Subscribing to the base ModConfigEvent receives both the initial load and later reloads, so
     * each event re-reads all six values from the spec.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        toolMaxSteam = TOOL_MAX_STEAM.get();
        toolSteamConsumption = TOOL_STEAM_CONSUMPTION.get();
        drillMaxSteam = DRILL_MAX_STEAM.get();
        chainsawMaxSteam = CHAINSAW_MAX_STEAM.get();
        hammerMaxSteam = HAMMER_MAX_STEAM.get();
        chestplateMaxSteam = CHESTPLATE_MAX_STEAM.get();
    }
}
