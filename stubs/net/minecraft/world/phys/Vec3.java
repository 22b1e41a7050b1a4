// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public static Vec3 m_82512_(BlockPos pos) { return new Vec3(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5); }
    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82549_(Vec3 other) { return m_82520_(other.f_82479_, other.f_82480_, other.f_82481_); }
    public Vec3 m_82546_(Vec3 other) { return m_82520_(-other.f_82479_, -other.f_82480_, -other.f_82481_); }
    public Vec3 m_82490_(double factor) { return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor); }
    public double m_82553_() { return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_); }
    /**
     * A zero vector gives NaN parts here, unlike Minecraft, which returns the zero vector for any
     * length under 1.0E-4.
     */
    public Vec3 m_82541_() { return m_82490_(1.0 / m_82553_()); }

    @Override
    public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}
