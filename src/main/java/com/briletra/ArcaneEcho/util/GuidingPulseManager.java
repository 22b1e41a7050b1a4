/*
 * Shows a server-side particle trail from a player toward a target block for a fixed time.
 * queuePulse samples a straight line of block positions once and stores it with the target's
 * dimension and state. Every server tick the stored pulses count down, emit particles along their
 * path at a fixed interval, and are dropped once their time runs out.
 */
package com.briletra.ArcaneEcho.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GuidingPulseManager {
    /**
     * Shared static list, added to by queuePulse and drained by the tick handler.
     */
    private static final List<ActivePulse> ACTIVE_PULSES = new ArrayList<>();
    private static final int PULSE_DURATION_TICKS = 140;
    private static final int PULSE_INTERVAL_TICKS = 10;
    private static final double STEP_DISTANCE = 0.6;
    private static final int MAX_STEPS = 64;

    public static void queuePulse(ServerLevel level, Player player, BlockPos target, BlockState targetState) {
        List<BlockPos> path = buildPath(player, target);
        ACTIVE_PULSES.add(new ActivePulse(level.m_46472_(), path, targetState));
    }

    private static List<BlockPos> buildPath(Player player, BlockPos target) {
        // The start point is the player's vector raised by a height taken from the player.
        Vec3 start = player.m_20182_().m_82520_(0.0D, player.m_20192_(), 0.0D);
        Vec3 end = Vec3.m_82512_(target);
        Vec3 direction = end.m_82546_(start);
        double length = direction.m_82553_();
        // When start and end nearly coincide, the path is only the target block.
        if (length <= 1.0E-4D) return List.of(target);

        Vec3 step = direction.m_82541_().m_82490_(STEP_DISTANCE);
        // For example, a length of 10 gives ceil(10 / 0.6) = 17 steps. The loop then samples 18
        // points up to 10.2 units along. Beyond 38.4 units the cap of 64 ends sampling early,
        // leaving a gap before the appended target.
        int maxSteps = Math.min(MAX_STEPS, (int) Math.ceil(length / STEP_DISTANCE));
        // The LinkedHashSet removes repeat blocks hit by several samples and keeps their order
        // from player to target.
        Set<BlockPos> positions = new LinkedHashSet<>();
        Vec3 cursor = start;
        for (int i = 0; i <= maxSteps; i++) {
            positions.add(BlockPos.m_274446_(cursor));
            cursor = cursor.m_82549_(step);
        }
        // The target is always appended, so it is marked even when the capped line stops short.
        positions.add(target);
        return List.copyOf(positions);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only in the END phase runs the update once per server tick.
        if (event.phase != TickEvent.Phase.END || ACTIVE_PULSES.isEmpty()) return;
        // An explicit iterator lets finished pulses be removed during the loop.
        Iterator<ActivePulse> it = ACTIVE_PULSES.iterator();
        while (it.hasNext()) {
            ActivePulse pulse = it.next();
            pulse.tick();
            if (pulse.shouldPulse()) {
                ServerLevel targetLevel = event.getServer().m_129880_(pulse.dimension());
                // If the dimension cannot be found, no particles are spawned, but the pulse still
                // counts down and expires.
                if (targetLevel != null) spawnPulse(targetLevel, pulse);
            }
            if (pulse.isFinished()) it.remove();
        }
    }

    private static void spawnPulse(ServerLevel level, ActivePulse pulse) {
        BlockParticleOption marker =
                new BlockParticleOption(ParticleTypes.f_194652_,
                        pulse.targetState().m_60795_() ? Blocks.f_152490_.m_49966_() : pulse.targetState());
        for (BlockPos pos : pulse.path()) {
            // Each path block gets two particles centered in the block with a small spread.
            level.m_8767_(marker, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D,
                    2, 0.05D, 0.05D, 0.05D, 0.0D);
        }
    }

    /**
     * One queued trail and its two countdowns: total lifetime and time until the next burst.
     */
    private static class ActivePulse {
        private final ResourceKey<Level> dimension;
        private final List<BlockPos> path;
        private final BlockState targetState;
        private int ticksRemaining;
        private int ticksUntilNextPulse;

        private ActivePulse(ResourceKey<Level> dimension, List<BlockPos> path, BlockState targetState) {
            this.dimension = dimension;
            this.path = path;
            this.targetState = targetState;
            this.ticksRemaining = PULSE_DURATION_TICKS;
            // Starting at zero makes the first tick emit at once. Bursts then come every 10 ticks,
            // at ticks 1, 11 and so on up to 131, which is 14 in all before the 140-tick lifetime
            // ends.
            this.ticksUntilNextPulse = 0;
        }

        private void tick() { ticksRemaining--; ticksUntilNextPulse--; }
        /**
         * The check resets the interval as a side effect, so it must be called only once per tick.
         */
        private boolean shouldPulse() { if (ticksUntilNextPulse <= 0) { ticksUntilNextPulse = PULSE_INTERVAL_TICKS; return true; } return false; }
        private boolean isFinished() { return ticksRemaining <= 0; }
        private ResourceKey<Level> dimension() { return dimension; }
        private List<BlockPos> path() { return path; }
        private BlockState targetState() { return targetState; }
    }
}
