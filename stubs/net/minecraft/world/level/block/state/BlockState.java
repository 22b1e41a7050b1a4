// Stand-in for Minecraft's BlockState: in a tag given to its block, or named by the tag files on the classpath.
package net.minecraft.world.level.block.state;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private static final Map<TagKey<Block>, List<String>> TAG_FILES = new HashMap<>();
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == Blocks.AIR; }

    /**
     * Tags are read from the JSON files when first asked and kept in TAG_FILES, where Minecraft
     * binds tags to blocks once data packs load.
     */
    public boolean m_204336_(TagKey<Block> tag) {
        if (block.tags.contains(tag)) return true;
        for (String id : TAG_FILES.computeIfAbsent(tag, BlockState::readTagFile)) {
            if (id.startsWith("#") ? m_204336_(new TagKey<>(new ResourceLocation(id.substring(1)))) : id.equals(block.name)) return true;
        }
        return false;
    }

    // the ids in data/<namespace>/tags/blocks/<path>.json, plain or as {"id": ..., "required": false}
    private static List<String> readTagFile(TagKey<Block> tag) {
        ResourceLocation name = tag.location();
        InputStream in = BlockState.class.getResourceAsStream("/data/" + name.namespace() + "/tags/blocks/" + name.path() + ".json");
        if (in == null) return List.of();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<String> ids = new ArrayList<>();
            for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                // An entry marked "required": false is kept as a plain id here.
                ids.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
            }
            return ids;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
