/*
 * Declares block tag keys in the arcaneecho namespace, one per ore metal, at paths of the form
 * ores/<metal>. A key only names a tag. Its member blocks come from data-pack tag files at the
 * matching path, and a tag with no such file matches no blocks.
 */
package com.briletra.ArcaneEcho.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModTags {
    /**
     * This nested class shares its name with the vanilla Blocks class, so inside this file the
     * vanilla one must be referred to by its full name.
     */
    public static class Blocks {
        /**
         * This key corresponds to the tag file data/arcaneecho/tags/blocks/ores/silver.json, and
         * each key below follows the same pattern.
         */
        public static final TagKey<Block> ORES_SILVER = BlockTags.create(new ResourceLocation("arcaneecho", "ores/silver"));
        public static final TagKey<Block> ORES_ZINC = BlockTags.create(new ResourceLocation("arcaneecho", "ores/zinc"));
        public static final TagKey<Block> ORES_PLATINUM = BlockTags.create(new ResourceLocation("arcaneecho", "ores/platinum"));
        public static final TagKey<Block> ORES_LEAD = BlockTags.create(new ResourceLocation("arcaneecho", "ores/lead"));
        public static final TagKey<Block> ORES_MITHRIL = BlockTags.create(new ResourceLocation("arcaneecho", "ores/mithril"));
        public static final TagKey<Block> ORES_ALUMINUM = BlockTags.create(new ResourceLocation("arcaneecho", "ores/aluminum"));
        public static final TagKey<Block> ORES_NICKEL = BlockTags.create(new ResourceLocation("arcaneecho", "ores/nickel"));
        public static final TagKey<Block> ORES_OSMIUM = BlockTags.create(new ResourceLocation("arcaneecho", "ores/osmium"));
        public static final TagKey<Block> ORES_TIN = BlockTags.create(new ResourceLocation("arcaneecho", "ores/tin"));
        public static final TagKey<Block> ORES_URANIUM = BlockTags.create(new ResourceLocation("arcaneecho", "ores/uranium"));
    }
}
