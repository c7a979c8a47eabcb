/*
 * Builds and registers a single GTCEu material, steam alloy, when GTCEu fires its material event
 * on the mod bus, and keeps a reference to it in a static field for recipe code.
 */
package ua.quamerex.GTSE;

import com.gregtechceu.gtceu.api.data.chemical.material.Material;
import com.gregtechceu.gtceu.api.data.chemical.material.event.MaterialEvent;
import com.gregtechceu.gtceu.api.data.chemical.material.info.MaterialFlags;
import com.gregtechceu.gtceu.api.data.chemical.material.info.MaterialIconSet;
import com.gregtechceu.gtceu.common.data.GTMaterials;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class GTSEMaterials {

    /**
     * Null until registerMaterials runs; GTSEGTAddon reads it to look up the alloy's ingot and
     * dust.
     */
    public static Material SteamAlloy;

    /**
     * The form calls give the material ingot, dust and fluid variants, and the flags ask GTCEu to
     * generate plates, rods, gears, frames and other parts from it. The components of 2 bronze to
     * 1 steel match the ratio used in the alloy recipes.
     */
    @SubscribeEvent
    public static void registerMaterials(MaterialEvent event) {
        // Steam Alloy - a bronze-steel alloy
        SteamAlloy = new Material.Builder(ResourceLocation.parse(GTSE.MODID + ":steam_alloy"))
                .ingot()
                .dust()
                .fluid()
                .color(0x8B6F47) // Brownish color
                .iconSet(MaterialIconSet.METALLIC)
                .flags(
                        MaterialFlags.GENERATE_PLATE,
                        MaterialFlags.GENERATE_ROD,
                        MaterialFlags.GENERATE_LONG_ROD,
                        MaterialFlags.GENERATE_GEAR,
                        MaterialFlags.GENERATE_SMALL_GEAR,
                        MaterialFlags.GENERATE_FRAME,
                        MaterialFlags.GENERATE_BOLT_SCREW,
                        MaterialFlags.GENERATE_RING,
                        MaterialFlags.GENERATE_SPRING,
                        MaterialFlags.GENERATE_FOIL,
                        MaterialFlags.GENERATE_FINE_WIRE
                )
                .components(
                        GTMaterials.Bronze, 2,
                        GTMaterials.Steel, 1
                )
                .buildAndRegister();
    }
}
