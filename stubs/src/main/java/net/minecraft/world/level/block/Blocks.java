// Stand-in for Minecraft's Blocks: the blocks the mod names, with their tags and hardness.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Each block's hardness and tags are fixed here, so a block is in exactly the tags listed, whereas
 * Minecraft loads tag membership from data packs.
 */
public class Blocks {
    public static final Block AIR = new Block("air", 0.0F, Set.of());
    public static final Block f_50069_ = new Block("stone", 1.5F, Set.of(BlockTags.f_144282_));
    public static final Block f_50652_ = new Block("cobblestone", 2.0F, Set.of(BlockTags.f_144282_));
    public static final Block f_49994_ = new Block("gravel", 0.6F, Set.of(BlockTags.f_144283_));
    public static final Block f_49992_ = new Block("sand", 0.5F, Set.of(BlockTags.f_144283_));
    public static final Block f_49993_ = new Block("red_sand", 0.5F, Set.of(BlockTags.f_144283_));
    public static final Block f_152550_ = new Block("deepslate", 3.0F, Set.of(BlockTags.f_144282_));
    public static final Block f_152551_ = new Block("cobbled_deepslate", 3.5F, Set.of(BlockTags.f_144282_));
    public static final Block f_50134_ = new Block("netherrack", 0.4F, Set.of(BlockTags.f_144282_));
    public static final Block f_50259_ = new Block("end_stone", 3.0F, Set.of(BlockTags.f_144282_));
    public static final Block f_50062_ = new Block("sandstone", 0.8F, Set.of(BlockTags.f_144282_));
    public static final Block f_50394_ = new Block("red_sandstone", 0.8F, Set.of(BlockTags.f_144282_));
    public static final Block f_50493_ = new Block("dirt", 0.5F, Set.of(BlockTags.f_144283_));
    public static final Block f_50440_ = new Block("grass_block", 0.6F, Set.of(BlockTags.f_144283_));
    public static final Block f_152481_ = new Block("dirt_path", 0.65F, Set.of(BlockTags.f_144283_));
    public static final Block f_50546_ = new Block("coarse_dirt", 0.5F, Set.of(BlockTags.f_144283_));
    public static final Block OBSIDIAN = new Block("obsidian", 50.0F, Set.of(BlockTags.f_144282_, BlockTags.NEEDS_DIAMOND_TOOL));
    public static final Block f_50093_ = new Block("farmland", 0.6F, Set.of(BlockTags.f_144283_));
    public static final Block COAL_ORE = ore("coal_ore", BlockTags.f_144262_);
    public static final Block IRON_ORE = ore("iron_ore", BlockTags.f_144258_);
    public static final Block COPPER_ORE = ore("copper_ore", BlockTags.f_144264_);
    public static final Block GOLD_ORE = ore("gold_ore", BlockTags.f_13043_);
    public static final Block REDSTONE_ORE = ore("redstone_ore", BlockTags.f_144260_);
    public static final Block LAPIS_ORE = ore("lapis_ore", BlockTags.f_144261_);
    public static final Block DIAMOND_ORE = ore("diamond_ore", BlockTags.f_144259_);
    public static final Block EMERALD_ORE = ore("emerald_ore", BlockTags.f_144263_);
    public static final Block OAK_LOG = new Block("oak_log", 2.0F, Set.of(BlockTags.f_13106_, BlockTags.f_144280_));
    public static final Block OAK_LEAVES = new Block("oak_leaves", 0.2F, Set.of(BlockTags.f_13035_, BlockTags.MINEABLE_WITH_HOE));
    public static final Block OAK_PLANKS = new Block("oak_planks", 2.0F, Set.of(BlockTags.f_144280_));
    public static final Block WHEAT = new CropBlock("wheat", new IntegerProperty("age", 0, 7), "wheat");
    /**
     * Nether wart is a plain Block carrying the age property here, not a NetherWartBlock as in
     * Minecraft.
     */
    public static final Block f_50200_ = new Block("nether_wart", 0.0F, Set.of(), NetherWartBlock.f_54967_);
    public static final Block f_50133_ = new Block("pumpkin", 1.0F, Set.of(BlockTags.f_144280_));
    public static final Block f_50186_ = new Block("melon", 1.0F, Set.of(BlockTags.f_144280_));

    private static Block ore(String name, TagKey<Block> oreTag) {
        return new Block(name, 3.0F, Set.of(oreTag, BlockTags.f_144282_));
    }
}
