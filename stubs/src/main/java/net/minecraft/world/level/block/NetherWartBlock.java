// Stand-in for Minecraft's NetherWartBlock: its AGE property (0..3).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class NetherWartBlock {
    public static final IntegerProperty f_54967_ = new IntegerProperty("age", 0, 3);
}
