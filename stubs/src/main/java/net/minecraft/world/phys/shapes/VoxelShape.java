// Stand-in for Minecraft's VoxelShape: one box in block units (0..1).
package net.minecraft.world.phys.shapes;

/**
 * Minecraft's VoxelShape is abstract and may join many boxes; this is one concrete box built
 * directly with new.
 */
public class VoxelShape {
    public interface DoubleLineConsumer {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }

    public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);

    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    // The box's twelve edges, each from its lower to its upper corner.
    public void m_83224_(DoubleLineConsumer action) {
        double[] xs = {minX, maxX};
        double[] ys = {minY, maxY};
        double[] zs = {minZ, maxZ};
        for (double y : ys) for (double z : zs) action.consume(minX, y, z, maxX, y, z);
        for (double x : xs) for (double z : zs) action.consume(x, minY, z, x, maxY, z);
        for (double x : xs) for (double y : ys) action.consume(x, y, minZ, x, y, maxZ);
    }
}
