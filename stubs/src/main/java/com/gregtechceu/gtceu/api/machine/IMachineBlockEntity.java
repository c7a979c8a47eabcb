// Stand-in for GregTech's IMachineBlockEntity: the holder that places a machine in a level, saves and removes it.
package com.gregtechceu.gtceu.api.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class IMachineBlockEntity {
    private final Level level;
    private final BlockPos pos;
    private final Direction frontFacing;
    private final MetaMachine machine;

    // Makes the machine with its definition's factory and loads it, as placing the block does.
    public IMachineBlockEntity(MachineDefinition definition, Level level, BlockPos pos, Direction frontFacing) {
        this.level = level;
        this.pos = pos;
        this.frontFacing = frontFacing;
        this.machine = definition.createMetaMachine(this);
        machine.onLoad();
    }

    public Level level() {
        return level;
    }

    public BlockPos pos() {
        return pos;
    }

    public Direction frontFacing() {
        return frontFacing;
    }

    public MetaMachine getMetaMachine() {
        return machine;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        machine.saveCustomPersistedData(tag, false);
        return tag;
    }

    public void load(CompoundTag tag) {
        machine.loadCustomPersistedData(tag);
    }

    // Removing the block tells the machine, then unloads it.
    public void remove() {
        machine.onMachineRemoved();
        machine.onUnload();
    }

    // Its chunk unloading unloads the machine alone.
    public void unload() {
        machine.onUnload();
    }
}
