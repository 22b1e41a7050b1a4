/*
 * Carries no data; handling it empties every client highlight, with the clearing queued onto the
 * game thread instead of run on the network thread.
 */
package com.briletra.ArcaneEcho.network;

import com.briletra.ArcaneEcho.client.ClientBlockHighlightManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClearHighlightsPacket {
    public ClearHighlightsPacket() {}

    public ClearHighlightsPacket(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(ClientBlockHighlightManager::clearAll);
        return true;
    }
}
