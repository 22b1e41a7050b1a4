// Stand-in for Minecraft's ServerLevel: records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public record Particles(BlockParticleOption option, double x, double y, double z, int count) {}

    public final List<Particles> particles = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension) { super(dimension, false); }

    /**
     * The spread and speed are dropped and nothing goes to clients, unlike Minecraft, which sends
     * the particles to nearby players.
     */
    public void m_8767_(BlockParticleOption option, double x, double y, double z, int count,
                        double dx, double dy, double dz, double speed) {
        particles.add(new Particles(option, x, y, z, count));
    }
}
