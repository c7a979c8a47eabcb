package ua.quamerex.GTSE.common.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import ua.quamerex.GTSE.GTSE;
import ua.quamerex.GTSE.common.item.armor.SteamChestplateItem;

/**
 * Network packet for toggling jetpack mode on steam chestplate
 * Sends from client to server
 */
public class ToggleJetpackPacket {

    /**
     * Carries no data. The arrival of the packet is itself the toggle request.
     */
    public static void encode(ToggleJetpackPacket msg, FriendlyByteBuf buffer) {
        // No data to encode - just the packet type
    }

    public static ToggleJetpackPacket decode(FriendlyByteBuf buffer) {
        return new ToggleJetpackPacket();
    }

    /**
     * The mode flips only while the worn chestplate has steam. Without steam the mode stays as it
     * is, whether on or off.
     */
    public static void handle(ToggleJetpackPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Get the player who sent the packet (on server side)
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // Check if player is wearing steam chestplate
                ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
                if (chestplate.m_41720_() instanceof SteamChestplateItem steamChestplate) {
                    if (steamChestplate.hasSteam(chestplate)) {
                        // Toggle jetpack mode
                        CompoundTag tag = chestplate.m_41784_();
                        boolean currentMode = tag.m_128471_("JetpackMode");
                        // Writes the inverse of the stored flag, so each packet flips it once.
                        tag.m_128379_("JetpackMode", !currentMode);

                        // Log the new mode
                        GTSE.LOGGER.info("Player {} toggled jetpack mode to: {}", player.m_7755_().getString(), !currentMode);
                    }
                }
            }
        });
        // Marked handled right away, before the queued toggle runs.
        ctx.get().setPacketHandled(true);
    }
}
