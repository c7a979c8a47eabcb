package ua.quamerex.GTSE.common.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

import ua.quamerex.GTSE.common.item.armor.SteamChestplateItem;

/**
 * Network packet for jetpack jump key state
 * Sends jump key state from client to server
 */
public class JetpackJumpPacket {

    private final boolean jumping;

    public JetpackJumpPacket(boolean jumping) {
        this.jumping = jumping;
    }

    /**
     * The wire format is a single boolean. encode and decode must write and read the same fields
     * in the same order.
     */
    public static void encode(JetpackJumpPacket msg, FriendlyByteBuf buffer) {
        buffer.writeBoolean(msg.jumping);
    }

    public static JetpackJumpPacket decode(FriendlyByteBuf buffer) {
        return new JetpackJumpPacket(buffer.readBoolean());
    }

    /**
     * Changes to the chestplate run on the server thread through enqueueWork. The packet only has
     * an effect while the chest slot holds a SteamChestplateItem with JetpackMode set. Otherwise
     * it is ignored.
     */
    public static void handle(JetpackJumpPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sending player there is no chestplate to update, so the packet does nothing.
            if (player != null) {
                // Check if player is wearing steam chestplate and has jetpack mode enabled
                ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
                if (chestplate.m_41720_() instanceof SteamChestplateItem) {
                    CompoundTag tag = chestplate.m_41784_();
                    boolean jetpackMode = tag.m_128471_("JetpackMode");

                    if (jetpackMode) {
                        // Store jump key state for processing in server tick
                        tag.m_128379_("JumpPressed", msg.jumping);
                        // LastJumpTime is only written on a press. A release leaves the previous
                        // time stamp in place.
                        if (msg.jumping) {
                            // Set jump time for cooldown
                            tag.m_128356_("LastJumpTime", player.m_9236_().m_46467_());
                        }
                    }
                }
            }
        });
        // Marked handled right away, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
