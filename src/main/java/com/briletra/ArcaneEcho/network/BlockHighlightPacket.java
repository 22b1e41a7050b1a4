/*
 * Carries block positions, each with an RGB color, plus one duration shared by all of them, from
 * server to client. The buffer constructor must read fields in exactly the order toBytes writes
 * them: the duration, the count, then for each block its position followed by three doubles.
 * handle passes the decoded list and duration to ClientBlockHighlightManager.addHighlights through
 * enqueueWork.
 */
package com.briletra.ArcaneEcho.network;

import com.briletra.ArcaneEcho.client.ClientBlockHighlightManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class BlockHighlightPacket {
    private final List<BlockData> blocks;
    private final int durationTicks;

    public static class BlockData {
        public final BlockPos pos;
        public final Vec3 color;
        public BlockData(BlockPos pos, Vec3 color) { this.pos = pos; this.color = color; }
    }

    public BlockHighlightPacket(List<BlockData> blocks, int durationTicks) {
        this.blocks = blocks; this.durationTicks = durationTicks;
    }

    public BlockHighlightPacket(FriendlyByteBuf buf) {
        // Reads mirror the write order in toBytes, so reordering either side misaligns every field
        // after it.
        this.durationTicks = buf.readInt();
        // The count drives the loop; for example, 3 reads three positions and nine doubles.
        int size = buf.readInt();
        this.blocks = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            BlockPos pos = buf.m_130135_();
            double r = buf.readDouble(), g = buf.readDouble(), b = buf.readDouble();
            this.blocks.add(new BlockData(pos, new Vec3(r, g, b)));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(this.durationTicks);
        buf.writeInt(this.blocks.size());
        for (BlockData data : this.blocks) {
            // Each entry writes its position, then its color components in the same order the
            // constructor rebuilds the Vec3 from.
            buf.m_130064_(data.pos);
            buf.writeDouble(data.color.f_82479_);
            buf.writeDouble(data.color.f_82480_);
            buf.writeDouble(data.color.f_82481_);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientBlockHighlightManager.addHighlights(blocks, durationTicks));
        return true;
    }
}
