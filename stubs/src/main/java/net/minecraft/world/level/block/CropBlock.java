// Stand-in for Minecraft's CropBlock: a crop with an age from 0 to its max, dropping its produce.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.registries.ForgeRegistries;

public class CropBlock extends Block {
    private final IntegerProperty age;
    private final String produce;

    public CropBlock(String name, IntegerProperty age, String produce) {
        super(name, 0.0F, Set.<TagKey<Block>>of(), age);
        this.age = age;
        this.produce = produce;
    }

    public IntegerProperty age() {
        return age;
    }

    public boolean m_52307_(BlockState state) {
        return state.m_61143_(age) >= age.max();
    }

    public BlockState m_52289_(int value) {
        return m_49966_().m_61124_(age, value);
    }

    @Override
    public ItemStack getDrop(BlockState state) {
        // Gives one produce item at any age, while Minecraft's wheat drops wheat only when fully
        // grown.
        return new ItemStack(ForgeRegistries.ITEMS.getOrRegister(new ResourceLocation("minecraft", produce), () -> new Item(new Item.Properties())));
    }
}
