// Stand-in for GregTech's MetaMachine: a machine in a level, with server-tick subscriptions and saved data.
package com.gregtechceu.gtceu.api.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MetaMachine {
    protected final IMachineBlockEntity holder;

    public MetaMachine(IMachineBlockEntity holder) {
        this.holder = holder;
    }

    public Level getLevel() {
        return holder.level();
    }

    public BlockPos getPos() {
        return holder.pos();
    }

    public Direction getFrontFacing() {
        return holder.frontFacing();
    }

    public boolean isRemote() {
        return getLevel().f_46443_;
    }

    public void onLoad() {
    }

    public void onUnload() {
    }

    public void onMachineRemoved() {
    }

    public void saveCustomPersistedData(CompoundTag tag, boolean forDrop) {
    }

    public void loadCustomPersistedData(CompoundTag tag) {
    }

    // Keeps a live subscription; otherwise subscribes the task to the level's server ticks.
    public TickableSubscription subscribeServerTick(TickableSubscription last, Runnable task) {
        if (last != null && last.isStillSubscribed()) return last;
        TickableSubscription subscription = new TickableSubscription(task);
        if (getLevel() instanceof ServerLevel level) level.machineTicks.add(subscription);
        return subscription;
    }
}
