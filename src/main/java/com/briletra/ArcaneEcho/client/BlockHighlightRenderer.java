/*
 * Draws every active client highlight as a thin bar frame around its block that stays visible
 * through terrain. renderHighlights takes a snapshot from ClientBlockHighlightManager, changes the
 * render state and shifts the pose by the negated camera position. It then calls renderBlockEdges
 * for each highlight, which builds a slightly enlarged box and sends its twelve edges to
 * renderHorizontalEdge and renderVerticalEdge. All bars go into one shared quad buffer that is
 * drawn once after the loop. At the end the render state is set to fixed values (depth test and
 * depth writes on, culling on, blending off), not to whatever was in place before the call.
 */
package com.briletra.ArcaneEcho.client;

import com.briletra.ArcaneEcho.util.BlockHighlightData;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Renderizza le evidenziazioni dei blocchi
 */
public class BlockHighlightRenderer {
    
    /**
     * Half-thickness of each bar, since bars reach this far to each side of the edge line: a
     * vertical bar is 0.04 blocks square in cross-section, and a horizontal bar is 0.04 wide and
     * 0.02 tall.
     */
    private static final float LINE_WIDTH = 0.02F; // 2cm di spessore - larghezza dei bordi
    
    /**
     * Needs the pose stack and camera position of the current frame, because vertices are built in
     * world coordinates and only land correctly on screen after the camera offset below is
     * applied.
     */
    public static void renderHighlights(PoseStack poseStack, Vec3 cameraPos) {
        List<BlockHighlightData> highlights = ClientBlockHighlightManager.getActiveHighlights();
        
        // With no highlights it returns before touching any render state, so there is nothing to
        // restore.
        if (highlights.isEmpty()) {
            return;
        }
        
        // Setup rendering per attraversare i blocchi
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // With depth testing off, edges behind blocks still draw; with depth writes also off, the
        // translucent bars don't hide each other or later geometry.
        RenderSystem.disableDepthTest(); // Disabilita depth test per vedere attraverso i blocchi
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::m_172811_);
        // With culling off, each face is visible from both sides, so the winding order of the four
        // vertices in the helpers does not matter.
        RenderSystem.disableCull();
        
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        
        // Example of the camera shift below: a block corner at (10, 64, -5) seen from a camera at
        // (10.5, 65.6, -4.5) ends up at (-0.5, -1.6, -0.5) relative to the viewer.
        poseStack.m_85836_();
        
        // Trasla dalla posizione della camera
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);
        
        // Inizia a costruire i quad
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        
        // All highlights share one buffer begun in quad mode, so the helpers must emit vertices in
        // groups of four. Each block adds 40 quads, which is 160 vertices: 8 horizontal bars of 3
        // faces plus 4 vertical bars of 4 faces.
        for (BlockHighlightData data : highlights) {
            renderBlockEdges(buffer, poseStack, data);
        }
        
        // Renderizza tutto
        tesselator.m_85914_();
        
        poseStack.m_85849_();
        
        // Ripristina lo stato di rendering
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest(); // Riabilita depth test
        RenderSystem.disableBlend();
    }
    
    /**
     * Turns one highlight into its twelve cube edges: it reads position, colour and alpha, grows
     * the block box, and passes the box corners to the bar helpers together with the matrix that
     * holds the camera shift.
     */
    private static void renderBlockEdges(BufferBuilder buffer, PoseStack poseStack, BlockHighlightData data) {
        BlockPos pos = data.getPos();
        Vec3 color = data.getColor();
        // Example: a stored alpha of 1.0 is drawn at 0.9, and 0.5 at 0.45.
        float alpha = data.getAlpha() * 0.9F; // Alpha quasi solido per essere ben visibile
        
        // AABB leggermente più grande per evitare z-fighting
        AABB box = new AABB(pos).m_82400_(0.002);
        
        // The box is grown by 0.002 on every side, so for the block at (0, 0, 0) it runs from
        // -0.002 to 1.002 on each axis. The colour vector's x, y and z are used as red, green and
        // blue.
        float r = (float) color.f_82479_;
        float g = (float) color.f_82480_;
        float b = (float) color.f_82481_;
        
        // The matrix is read after the translation, so every vertex passed to the buffer already
        // includes the camera offset.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        
        // Coordinate del box
        float x1 = (float) box.f_82288_;
        float y1 = (float) box.f_82289_;
        float z1 = (float) box.f_82290_;
        float x2 = (float) box.f_82291_;
        float y2 = (float) box.f_82292_;
        float z2 = (float) box.f_82293_;
        
        // Bars along X take their z from the first corner, and bars along Z take their x from the
        // first corner. Vertical bars run from the bottom y1 to the top y2 at each of the four x/z
        // corners.
        float w = LINE_WIDTH;
        
        // Renderizza i 12 bordi del cubo come quad solidi
        // Bordi inferiori (4)
        renderHorizontalEdge(buffer, matrix, x1, y1, z1, x2, y1, z1, w, r, g, b, alpha, true);  // Nord
        renderHorizontalEdge(buffer, matrix, x1, y1, z2, x2, y1, z2, w, r, g, b, alpha, true);  // Sud
        renderHorizontalEdge(buffer, matrix, x1, y1, z1, x1, y1, z2, w, r, g, b, alpha, false); // Ovest
        renderHorizontalEdge(buffer, matrix, x2, y1, z1, x2, y1, z2, w, r, g, b, alpha, false); // Est
        
        // Bordi superiori (4)
        renderHorizontalEdge(buffer, matrix, x1, y2, z1, x2, y2, z1, w, r, g, b, alpha, true);  // Nord
        renderHorizontalEdge(buffer, matrix, x1, y2, z2, x2, y2, z2, w, r, g, b, alpha, true);  // Sud
        renderHorizontalEdge(buffer, matrix, x1, y2, z1, x1, y2, z2, w, r, g, b, alpha, false); // Ovest
        renderHorizontalEdge(buffer, matrix, x2, y2, z1, x2, y2, z2, w, r, g, b, alpha, false); // Est
        
        // Bordi verticali (4)
        renderVerticalEdge(buffer, matrix, x1, y1, z1, y2, w, r, g, b, alpha); // Nord-Ovest
        renderVerticalEdge(buffer, matrix, x2, y1, z1, y2, w, r, g, b, alpha); // Nord-Est
        renderVerticalEdge(buffer, matrix, x1, y1, z2, y2, w, r, g, b, alpha); // Sud-Ovest
        renderVerticalEdge(buffer, matrix, x2, y1, z2, y2, w, r, g, b, alpha); // Sud-Est
    }
    
    /**
     * Renderizza un bordo orizzontale come quad solido
     */
    private static void renderHorizontalEdge(BufferBuilder buffer, Matrix4f matrix,
                                            float x1, float y, float z1, float x2, float y2, float z2,
                                            float width, float r, float g, float b, float a, boolean alongX) {
        // Builds a bar standing on height y from three quads: a top face at y + width and two side
        // faces from y to y + width, with no bottom face. Along X the shape depends only on x1,
        // x2, z1 and y; otherwise it depends only on x1, z1, z2 and y.
        if (alongX) {
            // Bordo lungo l'asse X (Nord/Sud)
            // Top
            buffer.m_252986_(matrix, x1, y + width, z1 - width).m_85950_(r, g, b, a).m_5752_();
            // Example: for the bottom north edge of the block at the origin, y and z1 are -0.002,
            // so the band spans z from -0.022 to 0.018 and height from -0.002 to 0.018.
            buffer.m_252986_(matrix, x2, y + width, z1 - width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x2, y + width, z1 + width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1, y + width, z1 + width).m_85950_(r, g, b, a).m_5752_();
            
            // Front
            buffer.m_252986_(matrix, x1, y, z1 - width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1, y + width, z1 - width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x2, y + width, z1 - width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x2, y, z1 - width).m_85950_(r, g, b, a).m_5752_();
            
            // Back
            buffer.m_252986_(matrix, x2, y, z1 + width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x2, y + width, z1 + width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1, y + width, z1 + width).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1, y, z1 + width).m_85950_(r, g, b, a).m_5752_();
        } else {
            // Bordo lungo l'asse Z (Est/Ovest)
            // Top
            buffer.m_252986_(matrix, x1 - width, y + width, z1).m_85950_(r, g, b, a).m_5752_();
            // Same three faces turned a quarter: the width offsets move to x, so the bar spans x1
            // ± width and runs from z1 to z2.
            buffer.m_252986_(matrix, x1 + width, y + width, z1).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 + width, y + width, z2).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 - width, y + width, z2).m_85950_(r, g, b, a).m_5752_();
            
            // Front
            buffer.m_252986_(matrix, x1 - width, y, z1).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 - width, y + width, z1).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 - width, y + width, z2).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 - width, y, z2).m_85950_(r, g, b, a).m_5752_();
            
            // Back
            buffer.m_252986_(matrix, x1 + width, y, z2).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 + width, y + width, z2).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 + width, y + width, z1).m_85950_(r, g, b, a).m_5752_();
            buffer.m_252986_(matrix, x1 + width, y, z1).m_85950_(r, g, b, a).m_5752_();
        }
    }
    
    /**
     * Renderizza un bordo verticale come quad solido
     */
    private static void renderVerticalEdge(BufferBuilder buffer, Matrix4f matrix,
                                          float x, float y1, float z, float y2,
                                          float width, float r, float g, float b, float a) {
        // Quad verticale con spessore su 4 lati
        // Front
        buffer.m_252986_(matrix, x - width, y1, z - width).m_85950_(r, g, b, a).m_5752_();
        // Builds a square column centred on (x, z) from y1 to y2 using only its four sides,
        // leaving the ends open. Example: the corner at x = 1.002, z = -0.002 gives a column from
        // x 0.982 to 1.022 and z -0.022 to 0.018.
        buffer.m_252986_(matrix, x - width, y2, z - width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x + width, y2, z - width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x + width, y1, z - width).m_85950_(r, g, b, a).m_5752_();
        
        // Back
        buffer.m_252986_(matrix, x + width, y1, z + width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x + width, y2, z + width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x - width, y2, z + width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x - width, y1, z + width).m_85950_(r, g, b, a).m_5752_();
        
        // Right
        buffer.m_252986_(matrix, x + width, y1, z - width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x + width, y2, z - width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x + width, y2, z + width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x + width, y1, z + width).m_85950_(r, g, b, a).m_5752_();
        
        // Left
        buffer.m_252986_(matrix, x - width, y1, z + width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x - width, y2, z + width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x - width, y2, z - width).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x - width, y1, z - width).m_85950_(r, g, b, a).m_5752_();
    }
}
