// Stand-in for Minecraft's MenuType: only the type, for the menu register.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
