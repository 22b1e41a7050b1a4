// Stand-in for Mojang's BufferBuilder: records each vertex, moved by its matrix, with its colour.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class BufferBuilder {
    public record Vertex(Vector3f position, Vector4f color) {}

    final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private Vector4f color;

    /**
     * Mode and format are ignored here; the real builder lays out its buffer by them.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(x, y, z, new Vector3f());
        return this;
    }

    public BufferBuilder m_85950_(float r, float g, float b, float a) {
        color = new Vector4f(r, g, b, a);
        return this;
    }

    public void m_5752_() { vertices.add(new Vertex(position, color)); }
}
