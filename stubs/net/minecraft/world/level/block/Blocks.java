// Stand-in for Minecraft's Blocks: the blocks that the mod names.
package net.minecraft.world.level.block;

/**
 * These blocks are built with no tags, so BlockState can match them to a tag only through the tag
 * files on the classpath.
 */
public class Blocks {
    public static final Block AIR = new Block("minecraft:air");
    public static final Block f_152490_ = new Block("minecraft:amethyst_block");
    public static final Block f_50722_ = new Block("minecraft:ancient_debris");
    public static final Block f_50331_ = new Block("minecraft:nether_quartz_ore");
    public static final Block f_49998_ = new Block("minecraft:nether_gold_ore");
    public static final Block f_49995_ = new Block("minecraft:gold_ore");
    public static final Block f_152467_ = new Block("minecraft:deepslate_gold_ore");
    public static final Block f_50264_ = new Block("minecraft:emerald_ore");
    public static final Block f_152479_ = new Block("minecraft:deepslate_emerald_ore");
    public static final Block f_50089_ = new Block("minecraft:diamond_ore");
    public static final Block f_152474_ = new Block("minecraft:deepslate_diamond_ore");
    public static final Block f_50059_ = new Block("minecraft:lapis_ore");
    public static final Block f_152472_ = new Block("minecraft:deepslate_lapis_ore");
    public static final Block f_50173_ = new Block("minecraft:redstone_ore");
    public static final Block f_152473_ = new Block("minecraft:deepslate_redstone_ore");
    public static final Block f_49996_ = new Block("minecraft:iron_ore");
    public static final Block f_152468_ = new Block("minecraft:deepslate_iron_ore");
    public static final Block f_152505_ = new Block("minecraft:copper_ore");
    public static final Block f_152506_ = new Block("minecraft:deepslate_copper_ore");
    public static final Block f_49997_ = new Block("minecraft:coal_ore");
    public static final Block f_152469_ = new Block("minecraft:deepslate_coal_ore");
}
