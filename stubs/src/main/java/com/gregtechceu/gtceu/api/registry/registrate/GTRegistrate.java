// Stand-in for GregTech's GTRegistrate: a mod's machine builder; machines register their items.
package com.gregtechceu.gtceu.api.registry.registrate;

import com.gregtechceu.gtceu.api.data.RotationState;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.MachineDefinition;
import com.gregtechceu.gtceu.api.machine.MetaMachine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class GTRegistrate {
    private final String modid;
    private boolean registered;

    private GTRegistrate(String modid) {
        this.modid = modid;
    }

    public static GTRegistrate create(String modid) {
        return new GTRegistrate(modid);
    }

    // Attaches the registrate to the loading mod; machines can only register after this.
    public void registerRegistrate() {
        // Only sets the flag here; GregTech's registrate attaches itself to the mod's event bus.
        registered = true;
    }

    public MachineBuilder machine(String name, Function<IMachineBlockEntity, MetaMachine> factory) {
        return new MachineBuilder(new ResourceLocation(modid, name), factory);
    }

    public class MachineBuilder {
        private final ResourceLocation id;
        private final Function<IMachineBlockEntity, MetaMachine> factory;
        private final List<Component> tooltips = new ArrayList<>();
        private String langValue;
        private RotationState rotationState = RotationState.ALL;
        private VoxelShape shape = VoxelShape.BLOCK;

        MachineBuilder(ResourceLocation id, Function<IMachineBlockEntity, MetaMachine> factory) {
            this.id = id;
            this.factory = factory;
        }

        public MachineBuilder langValue(String langValue) {
            this.langValue = langValue;
            return this;
        }

        public MachineBuilder rotationState(RotationState rotationState) {
            this.rotationState = rotationState;
            return this;
        }

        public MachineBuilder tooltips(Component... components) {
            tooltips.addAll(List.of(components));
            return this;
        }

        public MachineBuilder shape(VoxelShape shape) {
            this.shape = shape;
            return this;
        }

        /**
         * Registers only an item under the machine's id; GregTech's builder also makes the
         * machine's block and block entity type.
         */
        public MachineDefinition register() {
            if (!registered) throw new IllegalStateException("Registrate of " + modid + " is not registered");
            Item item = ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
            return new MachineDefinition(id, item, factory, langValue, rotationState, List.copyOf(tooltips), shape);
        }
    }
}
