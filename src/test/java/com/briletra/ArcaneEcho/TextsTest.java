/*
 * Checks the English texts of the messages, read from the mod's en_us file through
 * Component.getString, including ores named only through a forge tag.
 */
package com.briletra.ArcaneEcho;

import static com.briletra.ArcaneEcho.Scene.KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class TextsTest {
    private static Component echo(Block block) {
        return Scene.of(3, Map.of(new BlockPos(2, 64, 0), block)).rightClick().lastMessage();
    }

    @Test
    void oreTaggedForgeTinIsNamedTin() {
        Block tinOre = new Block("othermod:tin_ore", BlockTags.create(new ResourceLocation("forge", "ores/tin")));
        // A block from another mod is named Tin only because of its forge:ores/tin tag.
        assertEquals("Tin lies east.", echo(tinOre).getString());
    }

    @Test
    void oreOfUnknownMetalIsNotNamed() {
        // A forge:ores tag alone gives no metal, so the echo reports nothing.
        Block ore = new Block("othermod:strange_ore", BlockTags.create(new ResourceLocation("forge", "ores")));
        assertEquals(KEY + "nothing", echo(ore).getKey());
    }

    @Test
    void everyKeyTheEchoSendsHasEnglishText() {
        // 3 fixed keys plus 20 ores times 8 suffixes gives 163 keys.
        List<String> keys = new ArrayList<>(List.of("enchantment.arcaneecho.arcane_echo", KEY + "cooldown", KEY + "nothing"));
        for (String ore : List.of("coal", "iron", "copper", "gold", "redstone", "lapis", "quartz", "diamond", "emerald", "netherite",
                "aluminum", "lead", "nickel", "osmium", "platinum", "silver", "tin", "uranium", "zinc", "mithril")) {
            for (String suffix : List.of("i", "ii", "iii.up", "iii.down", "iii.east", "iii.west", "iii.south", "iii.north")) {
                keys.add(KEY + ore + "." + suffix);
            }
        }
        // getString returns the key itself when no text exists, so inequality proves each key has
        // an English line.
        for (String key : keys) assertNotEquals(key, Component.m_237115_(key).getString());
    }
}
