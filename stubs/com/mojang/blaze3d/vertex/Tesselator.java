// Stand-in for Mojang's Tesselator: one builder, whose last batch end() keeps.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    public List<BufferBuilder.Vertex> lastBatch = List.of();

    public static Tesselator m_85913_() { return INSTANCE; }
    public BufferBuilder m_85915_() { return builder; }
    public void m_85914_() { lastBatch = List.copyOf(builder.vertices); }
}
