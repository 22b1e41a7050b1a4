// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType f_194652_ = new ParticleType("minecraft:block_marker");
}
