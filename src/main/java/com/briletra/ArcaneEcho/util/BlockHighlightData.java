/*
 * Tracks one highlighted block's position, color and countdown. tick lowers the count by one per
 * call and stops at zero, isExpired reports zero or below, and getAlpha fades linearly over the
 * last 40 ticks.
 */
package com.briletra.ArcaneEcho.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockHighlightData {
    private final BlockPos pos;
    private final Vec3 color;
    private final int durationTicks;
    private int ticksRemaining;

    public BlockHighlightData(BlockPos pos, Vec3 color, int durationTicks) {
        this.pos = pos;
        this.color = color;
        this.durationTicks = durationTicks;
        this.ticksRemaining = durationTicks;
    }

    public BlockPos getPos() { return pos; }
    public Vec3 getColor() { return color; }
    public int getTicksRemaining() { return ticksRemaining; }

    public void tick() {
        // The guard keeps the count from going below zero.
        if (ticksRemaining > 0) ticksRemaining--;
    }

    /**
     * A duration of zero or less counts as expired from the start.
     */
    public boolean isExpired() { return ticksRemaining <= 0; }

    /** Alpha fade: fully visible until last 2 seconds */
    public float getAlpha() {
        // For example, 20 ticks left gives 0.5, and 0 gives fully transparent.
        if (ticksRemaining < 40) return ticksRemaining / 40.0f;
        return 1.0f;
    }
}
