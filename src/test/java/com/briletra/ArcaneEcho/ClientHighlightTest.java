/*
 * Drives the echo end to end on the client: a right-click puts highlights in the client manager,
 * render passes draw them as vertices, and client ticks count them down and remove them. Each test
 * reads the static state of ClientBlockHighlightManager after its own click.
 */
package com.briletra.ArcaneEcho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briletra.ArcaneEcho.client.ClientBlockHighlightManager;
import com.briletra.ArcaneEcho.util.BlockHighlightData;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

class ClientHighlightTest {
    @Test
    void echoHighlightsReachTheClientAndAreDrawnAroundEachOre() {
        Scene.of(3, Map.of(new BlockPos(0, 64, -2), Blocks.f_50089_, new BlockPos(1, 64, 0), Blocks.f_49997_)).rightClick();
        assertEquals(2, ClientBlockHighlightManager.getActiveHighlights().size());
        // Only the translucent stage is handled, so any other stage draws nothing.
        assertTrue(Scene.render(RenderLevelStageEvent.Stage.AFTER_SKY).isEmpty());
        List<BufferBuilder.Vertex> vertices = Scene.render(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS);
        // Two highlights give 320 vertices, 160 each, so every highlight draws the same number of
        // vertices.
        assertEquals(320, vertices.size());

        List<BufferBuilder.Vertex> diamond = vertices.stream().filter(v -> v.color().equals(new Vector4f(0.3F, 0.9F, 0.9F, 0.9F))).toList();
        assertEquals(160, diamond.size());
        // seen from (0.5, 65.62, 0.5): the block spans x 0..1, y 64..65, z -2..-1, its edges 0.022 out (up from the bottom)
        assertEquals(-0.522, diamond.stream().mapToDouble(v -> v.position().x).min().orElseThrow(), 1e-4);
        assertEquals(-1.622, diamond.stream().mapToDouble(v -> v.position().y).min().orElseThrow(), 1e-4);
        // For z, the block's far face at -1 plus 0.022 is -0.978, and minus the camera's 0.5 gives
        // -1.478; x works alike: 0 - 0.022 - 0.5 = -0.522.
        assertEquals(-1.478, diamond.stream().mapToDouble(v -> v.position().z).max().orElseThrow(), 1e-4);
    }

    @Test
    void aNewEchoClearsTheOldHighlights() {
        Scene.of(1, Map.of(new BlockPos(2, 64, 0), Blocks.f_49997_)).rightClick();
        Scene.of(1, Map.of(new BlockPos(0, 64, -2), Blocks.f_50089_)).rightClick();
        List<BlockHighlightData> highlights = ClientBlockHighlightManager.getActiveHighlights();
        assertEquals(1, highlights.size());
        assertEquals(new BlockPos(0, 64, -2), highlights.get(0).getPos());
    }

    @Test
    void highlightsLastTheLevelsDurationAndFadeAtTheEnd() {
        // Levels 1, 2 and 3 last 60, 120 and 200 ticks; since each new echo clears the old
        // highlight, get(0) is this level's.
        Map.of(1, 60, 2, 120, 3, 200).forEach((level, duration) -> {
            Scene.of(level, Map.of(new BlockPos(1, 64, 0), Blocks.f_49997_)).rightClick();
            BlockHighlightData highlight = ClientBlockHighlightManager.getActiveHighlights().get(0);
            // START ticks must not count down.
            Scene.clientTicks(TickEvent.Phase.START, duration);
            assertEquals(duration, highlight.getTicksRemaining());
            Scene.clientTicks(TickEvent.Phase.END, duration - 20);
            // With 20 ticks left the highlight is at half alpha.
            assertEquals(0.5F, highlight.getAlpha());
            Scene.clientTicks(TickEvent.Phase.END, 19);
            assertEquals(List.of(highlight), ClientBlockHighlightManager.getActiveHighlights());
            // It is gone on exactly its duration-th END tick.
            Scene.clientTicks(TickEvent.Phase.END, 1);
            assertTrue(ClientBlockHighlightManager.getActiveHighlights().isEmpty());
        });
    }
}
