// Stand-in for Minecraft's Block: its id, tags, hardness, default state and drop.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block implements ItemLike {
    private final ResourceLocation id;
    private final float hardness;
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState;
    private Item item;

    public Block(String name, float hardness, Set<TagKey<Block>> tags, IntegerProperty... properties) {
        this.id = new ResourceLocation("minecraft", name);
        this.hardness = hardness;
        this.tags = tags;
        Map<IntegerProperty, Integer> values = new HashMap<>();
        for (IntegerProperty property : properties) values.put(property, property.min());
        this.defaultState = new BlockState(this, values);
    }

    public ResourceLocation id() {
        return id;
    }

    public float hardness() {
        return hardness;
    }

    public Set<TagKey<Block>> tags() {
        return tags;
    }

    public boolean isAir() {
        return this == Blocks.AIR;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public static VoxelShape m_49796_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new VoxelShape(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
    }

    // What breaking this state drops: the block itself.
    public ItemStack getDrop(BlockState state) {
        return new ItemStack(m_5456_());
    }

    // The block's item, registered under the block's id the first time it is asked for.
    @Override
    public Item m_5456_() {
        // Minecraft gives the item mapped to the block, or air when there is none; this stub
        // registers a new item instead.
        if (item == null) item = ForgeRegistries.ITEMS.getOrRegister(id, () -> new Item(new Item.Properties()));
        return item;
    }

    /**
     * Minecraft spawns loot-table drops into the world; this stub only adds getDrop's stack to
     * level.drops.
     */
    public static void m_49881_(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (!state.m_60795_()) {
            level.drops.add(state.m_60734_().getDrop(state));
        }
    }

    @Override
    public String toString() {
        return "Block{" + id + "}";
    }
}
