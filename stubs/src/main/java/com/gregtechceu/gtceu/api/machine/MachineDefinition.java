// Stand-in for GregTech's MachineDefinition: a machine's id, item, factory, shape and tooltips.
package com.gregtechceu.gtceu.api.machine;

import com.gregtechceu.gtceu.api.data.RotationState;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Holds only the parts it is given; GregTech's definition also has its block, block entity type
 * and renderer.
 */
public record MachineDefinition(ResourceLocation id, Item item, Function<IMachineBlockEntity, MetaMachine> factory, String langValue,
                                RotationState rotationState, List<Component> tooltips, VoxelShape shape) {
    public Item getItem() {
        return item;
    }

    public ItemStack asStack() {
        return new ItemStack(item);
    }

    public MetaMachine createMetaMachine(IMachineBlockEntity holder) {
        return factory.apply(holder);
    }
}
