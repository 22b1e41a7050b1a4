// Stand-in for Minecraft's Block: a name, the tags given to it and its one state.
package net.minecraft.world.level.block;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final Set<TagKey<Block>> tags;
    private final BlockState defaultState = new BlockState(this);

    @SafeVarargs
    public Block(String name, TagKey<Block>... tags) {
        this.name = name;
        this.tags = Set.of(tags);
    }

    public BlockState m_49966_() { return defaultState; }
}
