/*
 * Generates the shaped crafting recipes for the steam tools, the armor and the charging station.
 * Nearly every part is a Steam Alloy item, looked up through ChemicalHelper by TagPrefix.
 * m_245200_ passes one consumer to four private helpers in turn. Each builder chain ends by
 * handing its recipe to that consumer, and the consumer is the only state the helpers share. Each
 * chain pairs three three-letter row strings with a key for every letter used in them, plus one
 * named condition tied to a Steam Alloy item.
 */
package ua.quamerex.GTSE.data;

import com.gregtechceu.gtceu.api.data.chemical.ChemicalHelper;
import com.gregtechceu.gtceu.api.data.tag.TagPrefix;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

import ua.quamerex.GTSE.GTSEMaterials;
import ua.quamerex.GTSE.common.GTSEItems;
import ua.quamerex.GTSE.common.machine.GTSEMachines;

public class GTSERecipeProvider extends RecipeProvider implements IConditionBuilder
{
    public GTSERecipeProvider(PackOutput output)
    {
        super(output);
    }

    /**
     * Removing any of these calls drops that group's recipes from the generated data.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> consumer) {
        buildBasicToolRecipes(consumer);
        buildUniqueToolRecipes(consumer);
        buildArmorRecipes(consumer);
        buildChargingStationRecipe(consumer);
    }

    /**
     * All five hand tools use the same three parts: Steam Alloy plates (P), rods (R) and small
     * gears (G). Each is tied to the has_steam_alloy_plate condition, and they differ only in
     * layout and, for the sword, in category.
     */
    private void buildBasicToolRecipes(Consumer<FinishedRecipe> consumer) {
        // Pickaxe: a full plate row over gear-rod-gear, then a centered rod, for 3 plates, 2 rods
        // and 2 small gears.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_PICKAXE.get())
                .m_126130_("PPP")
                .m_126130_("GRG")
                .m_126130_(" R ")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rod, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Axe: plates form an L in the top-left, rods run down the middle column, and one small
        // gear sits to the right, for 3 plates, 2 rods and 1 small gear. The blank cells must stay
        // empty.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_AXE.get())
                .m_126130_("PP ")
                .m_126130_("PRG")
                .m_126130_(" R ")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rod, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Shovel: one plate on top, then the same gear-rod-gear and rod rows as the pickaxe, for 1
        // plate, 2 rods and 2 small gears.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_SHOVEL.get())
                .m_126130_(" P ")
                .m_126130_("GRG")
                .m_126130_(" R ")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rod, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Sword: filed under COMBAT rather than TOOLS. Two plates run down the center with small
        // gears beside the lower one and a rod below, for 2 plates, 1 rod and 2 small gears.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GTSEItems.STEAM_SWORD.get())
                .m_126130_(" P ")
                .m_126130_("GPG")
                .m_126130_(" R ")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rod, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Hoe: two plates on top, a small gear left of the upper rod and a second rod below it,
        // for 2 plates, 2 rods and 1 small gear.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_HOE.get())
                .m_126130_("PP ")
                .m_126130_("GR ")
                .m_126130_(" R ")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rod, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);
    }

    /**
     * These tools use full gears and long rods instead of small gears and plain rods. The drill
     * and chainsaw are tied to a Steam Alloy gear; the hammer is tied to a Steam Alloy block.
     */
    private void buildUniqueToolRecipes(Consumer<FinishedRecipe> consumer) {
        // Drill: R here means a ring, not a rod, and it sits in the center ringed by gears, for 2
        // plates, 4 gears, 1 ring and 2 long rods.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_DRILL.get())
                .m_126130_("PGP")
                .m_126130_("GRG")
                .m_126130_("LGL")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.ring, GTSEMaterials.SteamAlloy)))
                .m_126124_('L', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rodLong, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_gear", m_125977_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Chainsaw: a spring (S) starts the middle row, for 3 plates, 2 gears, 3 long rods and 1
        // spring in total.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_CHAINSAW.get())
                .m_126130_("PGP")
                .m_126130_("SLG")
                .m_126130_("LPL")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy)))
                .m_126124_('L', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rodLong, GTSEMaterials.SteamAlloy)))
                .m_126124_('S', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.spring, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_gear", m_125977_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Hammer: the one recipe here that takes a full Steam Alloy block (B), plus 4 plates, 1
        // gear and 1 long rod.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.TOOLS, GTSEItems.STEAM_HAMMER.get())
                .m_126130_("PBP")
                .m_126130_("PGP")
                .m_126130_(" L ")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('B', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.block, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy)))
                .m_126124_('L', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.rodLong, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_block", m_125977_(ChemicalHelper.get(TagPrefix.block, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);
    }

    /**
     * Every armor piece pairs Steam Alloy plates with other parts. The chestplate is tied to a
     * frame and the other three to a plate.
     */
    private void buildArmorRecipes(Consumer<FinishedRecipe> consumer) {
        // Helmet: 5 plates and 1 small gear, with bolts in the two bottom corners. B means bolt
        // here, unlike the hammer's block.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GTSEItems.STEAM_HELMET.get())
                .m_126130_("PPP")
                .m_126130_("PGP")
                .m_126130_("B B")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126124_('B', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.bolt, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Chestplate: a frame (F) in the center with gears above and below it and plates down both
        // sides, for 6 plates, 2 gears and 1 frame.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GTSEItems.STEAM_CHESTPLATE.get())
                .m_126130_("PGP")
                .m_126130_("PFP")
                .m_126130_("PGP")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy)))
                .m_126124_('F', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.frameGt, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_frame", m_125977_(ChemicalHelper.get(TagPrefix.frameGt, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Leggings: a small gear on top, a spring in the center and an empty bottom-middle cell,
        // for 6 plates, 1 small gear and 1 spring.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GTSEItems.STEAM_LEGGINGS.get())
                .m_126130_("PGP")
                .m_126130_("PSP")
                .m_126130_("P P")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126124_('S', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.spring, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);

        // Boots: the middle column stays empty. Each outer column holds a small gear, a plate and
        // a spring from top to bottom.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, GTSEItems.STEAM_BOOTS.get())
                .m_126130_("G G")
                .m_126130_("P P")
                .m_126130_("S S")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gearSmall, GTSEMaterials.SteamAlloy)))
                .m_126124_('S', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.spring, GTSEMaterials.SteamAlloy)))
                .m_126132_("has_steam_alloy_plate", m_125977_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);
    }

    /**
     * The output comes from GTSEMachines through getItem, and the category is MISC.
     */
    private void buildChargingStationRecipe(Consumer<FinishedRecipe> consumer) {
        // A ring on top, a frame flanked by gears in the middle and 4 plates in the corners. The
        // one non-Steam Alloy part, C, is keyed directly to an item through m_126127_ rather than
        // to an Ingredient.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC, GTSEMachines.STEAM_CHARGING_STATION.getItem())
                .m_126130_("PRP")
                .m_126130_("GFG")
                .m_126130_("PCP")
                .m_126124_('P', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.plate, GTSEMaterials.SteamAlloy)))
                .m_126124_('R', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.ring, GTSEMaterials.SteamAlloy)))
                .m_126124_('G', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.gear, GTSEMaterials.SteamAlloy)))
                .m_126124_('F', Ingredient.m_43927_(ChemicalHelper.get(TagPrefix.frameGt, GTSEMaterials.SteamAlloy)))
                .m_126127_('C', Items.f_42544_)
                .m_126132_("has_steam_alloy_frame", m_125977_(ChemicalHelper.get(TagPrefix.frameGt, GTSEMaterials.SteamAlloy).m_41720_()))
                .m_176498_(consumer);
    }
}
