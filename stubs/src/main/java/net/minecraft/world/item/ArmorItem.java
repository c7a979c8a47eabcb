// Stand-in for Minecraft's ArmorItem: its slot from its type, durability from its material.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        public EquipmentSlot getSlot() {
            return slot;
        }
    }

    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        // Unlike the game's ArmorItem, no armour or toughness attributes are built here.
        super(properties.defaultDurability(material.m_266425_(type)));
        this.type = type;
    }

    public EquipmentSlot m_40402_() {
        return type.getSlot();
    }
}
