/*
 * Sets up one network channel that connects only when both ends report protocol "1", registers the
 * two client-bound highlight packets with their decode, encode and handle functions, and sends a
 * message to one player. register must run before any send. Packet ids come from a counter in call
 * order, so both sides must register the packets in the same order.
 */
package com.briletra.ArcaneEcho.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModPackets {
    private static final String PROTOCOL_VERSION = "1";
    private static int packetId = 0;
    /**
     * The post-increment hands out 0, then 1, and so on, so each registration gets the next free
     * id.
     */
    private static int id() { return packetId++; }

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("arcaneecho", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        INSTANCE.messageBuilder(BlockHighlightPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(BlockHighlightPacket::new).encoder(BlockHighlightPacket::toBytes).consumerMainThread(BlockHighlightPacket::handle).add();
        INSTANCE.messageBuilder(ClearHighlightsPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ClearHighlightsPacket::new).encoder(ClearHighlightsPacket::toBytes).consumerMainThread(ClearHighlightsPacket::handle).add();
    }

    /**
     * msg must be an instance of a class registered in register, or the channel has no encoder for
     * it.
     */
    public static void sendToPlayer(Object msg, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
