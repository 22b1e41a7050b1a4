// Stand-in for Mojang's RenderSystem: there is no graphics state here, so each call does nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void depthMask(boolean flag) {}
    public static void setShader(Supplier<?> shader) {}
    public static void enableCull() {}
    public static void disableCull() {}
}
