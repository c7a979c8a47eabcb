/*
 * Sends jetpack input to the server on each client tick. At the END phase it turns every counted
 * press of the toggle key into a ToggleJetpackPacket while a SteamChestplateItem is worn. If the
 * worn chestplate's "JetpackMode" flag is set, it then reads the space key straight from the
 * window and sends its state in a JetpackJumpPacket every tick, whether pressed or not.
 */
package ua.quamerex.GTSE.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.common.item.armor.SteamChestplateItem;
import ua.quamerex.GTSE.common.network.JetpackJumpPacket;
import ua.quamerex.GTSE.common.network.NetworkHandler;
import ua.quamerex.GTSE.common.network.ToggleJetpackPacket;

@Mod.EventBusSubscriber(modid = GTSE.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientKeyHandler {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Each tick fires once per phase, so filtering to END keeps the packets at one set per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        // Nothing can be worn without a local player, so the tick is skipped.
        if (mc.f_91074_ == null) {
            return;
        }

        // The loop repeats while m_90859_ returns true, sending one toggle each time, so several
        // presses within one tick each produce a packet.
        while (KeyBindings.TOGGLE_JETPACK.m_90859_()) {
            Player player = mc.f_91074_;
            ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
            if (chestplate.m_41720_() instanceof SteamChestplateItem) {
                NetworkHandler.sendToServer(new ToggleJetpackPacket());
            }
        }

        Player player = mc.f_91074_;
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);

        if (chestplate.m_41720_() instanceof SteamChestplateItem) {
            CompoundTag tag = chestplate.m_41784_();
            boolean jetpackMode = tag.m_128471_("JetpackMode");

            if (jetpackMode) {
                long window = mc.m_91268_().m_85439_();
                // Space is polled from the window rather than through a key mapping, and its state
                // goes out every tick while jetpack mode is on, so the release is reported as
                // false too.
                boolean spacePressed = InputConstants.m_84830_(window, GLFW.GLFW_KEY_SPACE);
                NetworkHandler.sendToServer(new JetpackJumpPacket(spacePressed));
            }
        }
    }
}
