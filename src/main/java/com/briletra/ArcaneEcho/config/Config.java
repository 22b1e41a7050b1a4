/*
 * Declares the mod's settings as a Forge config spec. A static block opens one top-level group and
 * four named sections, defines each value with its default and allowed range, closes the sections
 * again and builds SPEC last. Each final field is assigned exactly once there, and every push must
 * be matched by a pop before the build.
 */
package com.briletra.ArcaneEcho.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    
    // Radius settings
    public static final ForgeConfigSpec.IntValue LEVEL_1_RADIUS;
    public static final ForgeConfigSpec.IntValue LEVEL_2_RADIUS;
    public static final ForgeConfigSpec.IntValue LEVEL_3_RADIUS;
    
    // Cooldown settings (in seconds)
    public static final ForgeConfigSpec.IntValue LEVEL_1_COOLDOWN;
    public static final ForgeConfigSpec.IntValue LEVEL_2_COOLDOWN;
    public static final ForgeConfigSpec.IntValue LEVEL_3_COOLDOWN;
    
    // Maximum scan blocks
    public static final ForgeConfigSpec.IntValue MAX_SCAN_BLOCKS;
    
    // Sound settings
    public static final ForgeConfigSpec.BooleanValue ENABLE_SOUNDS;
    public static final ForgeConfigSpec.DoubleValue SOUND_VOLUME;
    
    static {
        BUILDER.push("Arcane Echo Configuration");
        
        // Radius section
        BUILDER.comment("Detection Radius Settings").push("radius");
        
        // Each level's range is checked on its own, so nothing keeps the radii in order: level 1
        // may be set to 16 while level 2 is 4.
        LEVEL_1_RADIUS = BUILDER
            .comment("Detection radius for Level 1 messages (Default: 6)")
            .defineInRange("level1Radius", 6, 3, 16);
        
        LEVEL_2_RADIUS = BUILDER
            .comment("Detection radius for Level 2 messages (Default: 10)")
            .defineInRange("level2Radius", 10, 4, 20);
        
        LEVEL_3_RADIUS = BUILDER
            .comment("Detection radius for Level 3 messages (Default: 16)")
            .defineInRange("level3Radius", 16, 5, 24);
        
        BUILDER.pop();
        
        // Cooldown section
        BUILDER.comment("Cooldown Settings (in seconds)").push("cooldowns");
        
        // Values are held in seconds, and all three levels share the same 5 to 120 bounds, so a
        // lower level may end up with a shorter cooldown than a higher one.
        LEVEL_1_COOLDOWN = BUILDER
            .comment("Cooldown for Level 1 in seconds (Default: 30)")
            .defineInRange("level1Cooldown", 30, 5, 120);
        
        LEVEL_2_COOLDOWN = BUILDER
            .comment("Cooldown for Level 2 in seconds (Default: 25)")
            .defineInRange("level2Cooldown", 25, 5, 120);
        
        LEVEL_3_COOLDOWN = BUILDER
            .comment("Cooldown for Level 3 in seconds (Default: 20)")
            .defineInRange("level3Cooldown", 20, 5, 120);
        
        BUILDER.pop();
        
        // Performance section
        BUILDER.comment("Performance Settings").push("performance");
        
        MAX_SCAN_BLOCKS = BUILDER
            .comment("Maximum blocks to scan per use (Default: 9261)")
            .defineInRange("maxScanBlocks", 9261, 1000, 20000);
        
        BUILDER.pop();
        
        // Audio section
        BUILDER.comment("Audio Effects").push("effects");
        
        // Uses define rather than defineInRange because a boolean has no bounds to check.
        ENABLE_SOUNDS = BUILDER
            .comment("Enable sound effects (Default: true)")
            .define("enableSounds", true);
        
        // Kept separate from the switch above, so the sound can be turned off either by the switch
        // or by setting the volume to 0.0.
        SOUND_VOLUME = BUILDER
            .comment("Sound volume multiplier (Default: 1.0)")
            .defineInRange("soundVolume", 1.0, 0.0, 2.0);
        
        BUILDER.pop(); // Effects
        // This second pop closes the top-level group opened first, leaving the builder balanced
        // before SPEC is built.
        BUILDER.pop(); // Main
        
        SPEC = BUILDER.build();
    }
}
