// Stand-in for Minecraft's Entity: position, motion, rotation and the fields the mod reads.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;

    public float f_19789_;
    public int f_19797_;
    public boolean f_19864_;
    protected Level level;
    private final int id = nextId++;
    private double x, y, z;
    private Vec3 motion = Vec3.ZERO;
    private float xRot, yRot;
    private float maxUpStep = 0.6F;
    private boolean crouching;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public abstract Component m_7755_();

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        this.motion = new Vec3(x, y, z);
    }

    // On a block: standing exactly on the top of a block that is not air.
    public boolean m_20096_() {
        // The game sets onGround from movement; here it is computed each call, true only at a
        // whole-number y over a non-air block.
        return y == Math.floor(y) && !level.m_8055_(BlockPos.containing(x, y - 1, z)).m_60795_();
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public Direction m_6350_() {
        return Direction.fromYRot(yRot);
    }

    public Vec3 m_20252_(float partialTick) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public Vec3 m_20299_(float partialTick) {
        // Eye height is fixed at 1.62, not per entity and pose as in the game.
        return new Vec3(x, y + 1.62, z);
    }

    public void setShiftKeyDown(boolean down) {
        this.crouching = down;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public boolean m_6144_() {
        return crouching;
    }

    public float m_274421_() {
        return maxUpStep;
    }

    public void m_274367_(float step) {
        this.maxUpStep = step;
    }
}
