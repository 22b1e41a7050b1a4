/*
 * Checks the particle trail that leads on server ticks from the player's eyes to a named ore.
 */
package com.briletra.ArcaneEcho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class GuidingPulseTest {
    private static Scene diamondFiveNorth() { return Scene.of(3, Map.of(new BlockPos(0, 64, -5), Blocks.f_50089_)).rightClick(); }

    @Test
    void namedOrePulsesFromTheEyesToTheOreEveryTenTicks() {
        Scene scene = diamondFiveNorth();
        List<Integer> bursts = scene.serverTicks(TickEvent.Phase.END, new MinecraftServer(scene.world()), 150);
        // Bursts land at ticks 1, 11, ..., 131: fourteen of them, ten ticks apart, starting at the
        // first tick and with none in the last 19 of 150.
        assertEquals(IntStream.iterate(1, tick -> tick <= 131, tick -> tick + 10).boxed().toList(), bursts);

        List<ServerLevel.Particles> particles = scene.world().particles;
        List<ServerLevel.Particles> path = particles.subList(0, particles.size() / bursts.size());
        // The trail starts at the eyes, 1.5 above the feet at y 64, with a count of 2.
        assertEquals(new ServerLevel.Particles(new BlockParticleOption(ParticleTypes.f_194652_, Blocks.f_50089_.m_49966_()), 0.5, 65.5, 0.5, 2), path.get(0));
        // It ends at the ore's centre, (0, 64, -5) plus 0.5 on each axis.
        assertEquals(List.of(0.5, 64.5, -4.5), List.of(path.get(path.size() - 1).x(), path.get(path.size() - 1).y(), path.get(path.size() - 1).z()));
    }

    @Test
    void noPulseWithoutANamedOreAtTickStartOrOutsideTheServersLevels() {
        Scene nothing = Scene.of(3, Map.of()).rightClick();
        // An empty world names no ore, so nothing pulses.
        assertTrue(nothing.serverTicks(TickEvent.Phase.END, new MinecraftServer(nothing.world()), 20).isEmpty());
        Scene ore = diamondFiveNorth();
        assertTrue(ore.serverTicks(TickEvent.Phase.START, new MinecraftServer(ore.world()), 20).isEmpty());
        // A server built without this world leaves its particle list untouched.
        assertTrue(ore.serverTicks(TickEvent.Phase.END, new MinecraftServer(), 20).isEmpty());
    }
}
