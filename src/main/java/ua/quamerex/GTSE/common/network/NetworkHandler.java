package ua.quamerex.GTSE.common.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import ua.quamerex.GTSE.GTSE;

/**
 * The mod's network channel. Both jetpack packets go from the client to the server.
 */
public class NetworkHandler {

    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(GTSE.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Message ids follow registration order, so both sides must register in the same order.
     */
    public static void register() {
        int id = 0;
        INSTANCE.registerMessage(id++, ToggleJetpackPacket.class,
                ToggleJetpackPacket::encode, ToggleJetpackPacket::decode, ToggleJetpackPacket::handle);
        INSTANCE.registerMessage(id++, JetpackJumpPacket.class,
                JetpackJumpPacket::encode, JetpackJumpPacket::decode, JetpackJumpPacket::handle);
    }

    public static void sendToServer(Object message) {
        INSTANCE.sendToServer(message);
    }
}
