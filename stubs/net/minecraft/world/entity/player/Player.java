// Stand-in for Minecraft's Player: its level, position, item cooldowns and the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
    public record Message(Component component, boolean actionBar) {}

    public final List<Message> messages = new ArrayList<>();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Level level;
    private final Vec3 position;

    public Player(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level m_9236_() { return level; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_5661_(Component message, boolean actionBar) { messages.add(new Message(message, actionBar)); }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    /**
     * Always 1.62 here, where Minecraft's player changes its eye height with its pose, such as
     * when crouching.
     */
    public float m_20192_() { return 1.62F; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
}
