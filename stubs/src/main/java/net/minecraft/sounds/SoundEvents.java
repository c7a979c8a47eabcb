// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = create("block.anvil.land");
    public static final SoundEvent f_11838_ = create("block.crop.break");
    public static final SoundEvent f_11874_ = create("item.firecharge.use");
    public static final SoundEvent f_11955_ = create("item.hoe.till");
    public static final SoundEvent f_11677_ = create("item.armor.equip_iron");

    private static SoundEvent create(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}
