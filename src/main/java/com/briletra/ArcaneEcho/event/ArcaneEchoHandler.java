/*
 * Handles right-clicks with an item enchanted with ARCANE_ECHO: after a cooldown check it scans a
 * cube of blocks around the player, classifies each with getOreType and gathers two results in one
 * pass. Ores inside the visual radius go to sendHighlights, which sends a clear packet and then
 * one packet of positions and colours; the highest-priority, nearest ore inside the message radius
 * drives the chat message from buildMessageForOre, a queued guiding pulse and playSound. The
 * enchantment level picks each radius, cooldown, duration and message variant, and levels above 3
 * act as level 3.
 */
package com.briletra.ArcaneEcho.event;

import com.briletra.ArcaneEcho.config.Config;
import com.briletra.ArcaneEcho.enchant.ModEnchantments;
import com.briletra.ArcaneEcho.network.BlockHighlightPacket;
import com.briletra.ArcaneEcho.network.ClearHighlightsPacket;
import com.briletra.ArcaneEcho.network.ModPackets;
import com.briletra.ArcaneEcho.util.GuidingPulseManager;
import com.briletra.ArcaneEcho.util.ModTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed to the Forge event bus, so the static handler runs for each right-click item event;
 * nothing is kept between calls.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArcaneEchoHandler {

    // Visual highlight radii
    private static final int LEVEL_1_VISUAL_RADIUS = 3;
    private static final int LEVEL_2_VISUAL_RADIUS = 5;
    private static final int LEVEL_3_VISUAL_RADIUS = 8;

    // Visual highlight durations
    private static final int LEVEL_1_VISUAL_DURATION = 60;    // 3 seconds
    private static final int LEVEL_2_VISUAL_DURATION = 120;   // 6 seconds
    private static final int LEVEL_3_VISUAL_DURATION = 200;   // 10 seconds

    /**
     * Priority ranks ores when choosing which one to report: higher wins, and ties go to the
     * nearer block. Color is the RGB triple sent with each highlighted block. UNKNOWN, priority 0,
     * marks a non-ore and is never highlighted or reported.
     */
    private enum OreType {
        COAL(1, new Vec3(0.2, 0.2, 0.2)),
        IRON(2, new Vec3(0.85, 0.85, 0.85)),
        COPPER(2, new Vec3(0.9, 0.5, 0.3)),
        GOLD(4, new Vec3(1.0, 0.85, 0.0)),
        REDSTONE(3, new Vec3(1.0, 0.0, 0.0)),
        LAPIS(3, new Vec3(0.2, 0.4, 0.9)),
        QUARTZ(3, new Vec3(0.95, 0.95, 0.95)),
        DIAMOND(8, new Vec3(0.3, 0.9, 0.9)),
        EMERALD(9, new Vec3(0.2, 0.9, 0.2)),
        NETHERITE(10, new Vec3(0.4, 0.2, 0.2)),
        ALUMINUM(2, new Vec3(0.85, 0.85, 0.9)),    // Light blue-gray
        LEAD(3, new Vec3(0.4, 0.4, 0.5)),          // Dark gray-blue
        NICKEL(3, new Vec3(0.7, 0.7, 0.6)),        // Grayish-yellow
        OSMIUM(4, new Vec3(0.5, 0.7, 0.9)),        // Silvery-blue
        PLATINUM(6, new Vec3(0.9, 0.95, 1.0)),     // Very light white-blue
        SILVER(5, new Vec3(0.75, 0.75, 0.85)),     // Cool gray
        TIN(2, new Vec3(0.65, 0.65, 0.7)),         // Dull gray
        URANIUM(7, new Vec3(0.4, 1.0, 0.2)),       // Bright green (uranium glass)
        ZINC(2, new Vec3(0.8, 0.85, 0.8)),         // Grayish-white
        MITHRIL(8, new Vec3(0.5, 0.7, 1.0)),       // Light cyan-blue
        UNKNOWN(0, new Vec3(0.5, 0.5, 0.5));

        private final int priority;
        private final Vec3 color;

        OreType(int priority, Vec3 color) {
            this.priority = priority;
            this.color = color;
        }

        public int getPriority() {
            return priority;
        }

        public Vec3 getColor() {
            return color;
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        int level = stack.getEnchantmentLevel(ModEnchantments.ARCANE_ECHO.get());
        // Items without the enchantment return here and the event is left alone.
        if (level <= 0) return;

        // Returns when m_5776_ of the player's level is true; everything below, including the
        // ServerLevel cast, runs only when it is false.
        if (player.m_9236_().m_5776_()) return;

        int cooldownSeconds = switch (level) {
            case 1 -> Config.LEVEL_1_COOLDOWN.get();
            case 2 -> Config.LEVEL_2_COOLDOWN.get();
            default -> Config.LEVEL_3_COOLDOWN.get();
        };

        // Config values are in seconds; 5 seconds becomes 100 ticks.
        int cooldownTicks = cooldownSeconds * 20;

        // While m_41519_ reports the held item, only the cooldown message is shown and no scan
        // runs.
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            player.m_5661_(Component.m_237115_("message.arcaneecho.arcane_echo.cooldown")
                    .m_130940_(ChatFormatting.DARK_GRAY), true);
            return;
        }

        // The cooldown starts before the scan, so it applies whether or not an ore is found; it is
        // keyed on the item, not on this stack.
        player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks);

        ServerLevel world = (ServerLevel) player.m_9236_();
        // The player's block position is the centre of the scan cube and the reference point for
        // every distance.
        BlockPos origin = player.m_20183_();

        // messageRadius comes from config while visualRadius is fixed per level, so either may be
        // the larger.
        int messageRadius = switch (level) {
            case 1 -> Config.LEVEL_1_RADIUS.get();
            case 2 -> Config.LEVEL_2_RADIUS.get();
            default -> Config.LEVEL_3_RADIUS.get();
        };
        int visualRadius = switch (level) {
            case 1 -> LEVEL_1_VISUAL_RADIUS;
            case 2 -> LEVEL_2_VISUAL_RADIUS;
            default -> LEVEL_3_VISUAL_RADIUS;
        };
        // Scan with the larger radius to find all ores, then filter by range when processing
        int scanRadius = Math.max(messageRadius, visualRadius);
        // E.g. scanRadius 8 gives an edge of 17 blocks and 4913 positions.
        int cubeSize = (2 * scanRadius + 1);
        int cubeVolume = cubeSize * cubeSize * cubeSize;

        BlockPos bestPos = null;
        OreType bestType = OreType.UNKNOWN;
        double bestDistSq = Double.MAX_VALUE;
        int bestPriority = -1;

        Map<BlockPos, OreType> foundOres = new HashMap<>();

        int scannedBlocks = 0;
        // maxBlocks is never below cubeVolume, so the counter cap cannot stop the scan before the
        // cube is finished.
        final int maxBlocks = Math.max(Config.MAX_SCAN_BLOCKS.get(), cubeVolume);

        scan:
        for (int dy = -scanRadius; dy <= scanRadius; dy++) {
            for (int dx = -scanRadius; dx <= scanRadius; dx++) {
                for (int dz = -scanRadius; dz <= scanRadius; dz++) {
                    if (++scannedBlocks > maxBlocks) break scan;

                    BlockPos pos = origin.m_7918_(dx, dy, dz);
                    BlockState state = world.m_8055_(pos);
                    OreType type = getOreType(state);

                    if (type != OreType.UNKNOWN) {
                        // Check whether the ore lies within the message and visual radii
                        boolean withinMessageRange = Math.abs(dx) <= messageRadius &&
                                Math.abs(dy) <= messageRadius &&
                                Math.abs(dz) <= messageRadius;
                        // Both range checks are per axis, so the ranges are cubes, not spheres: an
                        // ore at offset (3, 3, 3) is inside radius 3.
                        boolean withinVisualRange = Math.abs(dx) <= visualRadius &&
                                Math.abs(dy) <= visualRadius &&
                                Math.abs(dz) <= visualRadius;

                        // Add ore to highlights if within visual radius for this level
                        if (withinVisualRange) {
                            // Keyed by m_7949_ of the position, so each block holds one colour.
                            foundOres.put(pos.m_7949_(), type);
                        }

                        // Only consider for message if within message radius
                        if (withinMessageRange) {
                            // Squared distance from m_123331_; it is only compared, never rooted.
                            double distSq = pos.m_123331_(origin);
                            // Higher priority always replaces the current best; equal priority
                            // replaces it only when strictly nearer. E.g. iron (2) at squared
                            // distance 4 loses to gold (4) at 100, and of two iron ores at 9 and
                            // 16 the one at 9 stays.
                            if (type.getPriority() > bestPriority ||
                                    (type.getPriority() == bestPriority && distSq < bestDistSq)) {
                                bestDistSq = distSq;
                                bestPos = pos;
                                bestType = type;
                                bestPriority = type.getPriority();
                            }
                        }
                    }
                }
            }
        }

        // Send highlights based on level-specific visual duration
        sendHighlights(foundOres, level, player);

        // bestPos is only set together with a known type, so both tests agree; an empty message
        // radius gives the nothing message even if highlights were sent.
        if (bestPos != null && bestType != OreType.UNKNOWN) {
            Component msg = buildMessageForOre(bestType, level, player, bestPos);
            player.m_5661_(msg.m_6881_().m_130940_(ChatFormatting.DARK_PURPLE), false);
            // The ore's block state is read again and handed to GuidingPulseManager with its
            // position.
            GuidingPulseManager.queuePulse(world, player, bestPos, world.m_8055_(bestPos));

            // Play sound based on ore type if enabled
            if (Config.ENABLE_SOUNDS.get()) {
                playSound(world, player, bestType);
            }
        } else {
            player.m_5661_(Component.m_237115_("message.arcaneecho.arcane_echo.nothing")
                    .m_130940_(ChatFormatting.GRAY), false);

            if (Config.ENABLE_SOUNDS.get()) {
                // A quieter, low cue: 0.3 times the configured volume at pitch 0.5.
                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11937_,
                        SoundSource.PLAYERS, 0.3f * Config.SOUND_VOLUME.get().floatValue(), 0.5f);
            }
        }
    }

    /**
     * Both packets go only to the activating player. An empty map still sends the clear packet, so
     * an earlier use's highlights vanish when this scan finds nothing nearby.
     */
    private static void sendHighlights(Map<BlockPos, OreType> foundOres, int level, Player player) {
        // Always clear existing highlights first
        ModPackets.sendToPlayer(new ClearHighlightsPacket(), (ServerPlayer) player);

        if (foundOres.isEmpty()) {
            return;
        }

        // Level-specific visual duration
        int durationTicks = switch (level) {
            case 1 -> LEVEL_1_VISUAL_DURATION;
            case 2 -> LEVEL_2_VISUAL_DURATION;
            default -> LEVEL_3_VISUAL_DURATION;
        };

        // One entry per highlighted block, pairing its position with its ore colour; all share one
        // duration.
        List<BlockHighlightPacket.BlockData> blockData = new ArrayList<>();
        for (Map.Entry<BlockPos, OreType> entry : foundOres.entrySet()) {
            blockData.add(new BlockHighlightPacket.BlockData(entry.getKey(), entry.getValue().getColor()));
        }

        BlockHighlightPacket packet = new BlockHighlightPacket(blockData, durationTicks);
        ModPackets.sendToPlayer(packet, (ServerPlayer) player);
    }

    private static void playSound(ServerLevel world, Player player, OreType type) {
        BlockPos pos = player.m_20183_();

        // Different sounds for different ore tiers
        float pitch = 0.8f + (type.getPriority() * 0.08f);
        float baseVolume = 0.6f + (type.getPriority() * 0.04f);
        float volume = baseVolume * Config.SOUND_VOLUME.get().floatValue();

        // DIAMOND, EMERALD, NETHERITE and MITHRIL take this first branch; GOLD, OSMIUM, SILVER,
        // PLATINUM and URANIUM the second; the rest the third.
        if (type.getPriority() >= 8) {
            // Priority 8 and above - Very Rare
            world.m_5594_(null, pos, SoundEvents.f_144243_, SoundSource.PLAYERS, volume, pitch);
        } else if (type.getPriority() >= 4) {
            // Priority 4 to 7 - Rare
            world.m_5594_(null, pos, SoundEvents.f_11871_, SoundSource.PLAYERS, volume, pitch);
        } else {
            // Common ores
            world.m_5594_(null, pos, SoundEvents.f_12210_.m_203334_(), SoundSource.PLAYERS, volume, pitch);
        }
    }

    /**
     * Checks run in a fixed order and the first match wins, so a listed vanilla block that is also
     * in a later tag keeps the earlier type. Anything unmatched, including blocks only in the
     * generic Forge ores tag, comes back UNKNOWN and is skipped by the scan.
     */
    private static OreType getOreType(BlockState state) {
        Block block = state.m_60734_();

        // Handle specific vanilla blocks first
        if (block == Blocks.f_50722_) return OreType.NETHERITE;
        if (block == Blocks.f_50331_) return OreType.QUARTZ;
        if (block == Blocks.f_49998_) return OreType.GOLD;
        if (block == Blocks.f_49995_) return OreType.GOLD;
        if (block == Blocks.f_152467_) return OreType.GOLD;
        if (block == Blocks.f_50264_) return OreType.EMERALD;
        if (block == Blocks.f_152479_) return OreType.EMERALD;
        if (block == Blocks.f_50089_) return OreType.DIAMOND;
        if (block == Blocks.f_152474_) return OreType.DIAMOND;
        if (block == Blocks.f_50059_) return OreType.LAPIS;
        if (block == Blocks.f_152472_) return OreType.LAPIS;
        if (block == Blocks.f_50173_) return OreType.REDSTONE;
        if (block == Blocks.f_152473_) return OreType.REDSTONE;
        if (block == Blocks.f_49996_) return OreType.IRON;
        if (block == Blocks.f_152468_) return OreType.IRON;
        if (block == Blocks.f_152505_) return OreType.COPPER;
        if (block == Blocks.f_152506_) return OreType.COPPER;
        if (block == Blocks.f_49997_) return OreType.COAL;
        if (block == Blocks.f_152469_) return OreType.COAL;

        // Block tag detection (for modded support)
        if (state.m_204336_(BlockTags.f_144262_)) return OreType.COAL;
        if (state.m_204336_(BlockTags.f_144258_)) return OreType.IRON;
        if (state.m_204336_(BlockTags.f_144264_)) return OreType.COPPER;
        if (state.m_204336_(BlockTags.f_13043_)) return OreType.GOLD;
        if (state.m_204336_(BlockTags.f_144260_)) return OreType.REDSTONE;
        if (state.m_204336_(BlockTags.f_144261_)) return OreType.LAPIS;
        if (state.m_204336_(BlockTags.f_144259_)) return OreType.DIAMOND;
        if (state.m_204336_(BlockTags.f_144263_)) return OreType.EMERALD;

        // Custom tag-based detection for modded ores
        if (state.m_204336_(ModTags.Blocks.ORES_ALUMINUM)) return OreType.ALUMINUM;
        if (state.m_204336_(ModTags.Blocks.ORES_LEAD)) return OreType.LEAD;
        if (state.m_204336_(ModTags.Blocks.ORES_NICKEL)) return OreType.NICKEL;
        if (state.m_204336_(ModTags.Blocks.ORES_OSMIUM)) return OreType.OSMIUM;
        if (state.m_204336_(ModTags.Blocks.ORES_PLATINUM)) return OreType.PLATINUM;
        if (state.m_204336_(ModTags.Blocks.ORES_SILVER)) return OreType.SILVER;
        if (state.m_204336_(ModTags.Blocks.ORES_TIN)) return OreType.TIN;
        if (state.m_204336_(ModTags.Blocks.ORES_URANIUM)) return OreType.URANIUM;
        if (state.m_204336_(ModTags.Blocks.ORES_ZINC)) return OreType.ZINC;
        if (state.m_204336_(ModTags.Blocks.ORES_MITHRIL)) return OreType.MITHRIL;

        // Final fallback: check if it's in the generic Forge ores tag
        if (state.m_204336_(Tags.Blocks.ORES)) {
            // If it's in the generic ores tag but we don't recognize it,
            // classify as unknown
            return OreType.UNKNOWN;
        }

        return OreType.UNKNOWN;
    }

    /**
     * Builds a translation key, not literal text. E.g. diamond at level 2 gives
     * message.arcaneecho.arcane_echo.diamond.ii; emerald overhead at level 3 gives
     * message.arcaneecho.arcane_echo.emerald.iii.up.
     */
    private static Component buildMessageForOre(OreType type, int level, Player player, BlockPos orePos) {
        String oreName = switch (type) {
            case COAL -> "coal";
            case IRON -> "iron";
            case COPPER -> "copper";
            case GOLD -> "gold";
            case REDSTONE -> "redstone";
            case LAPIS -> "lapis";
            case QUARTZ -> "quartz";
            case DIAMOND -> "diamond";
            case EMERALD -> "emerald";
            case NETHERITE -> "netherite";
            case ALUMINUM -> "aluminum";
            case LEAD -> "lead";
            case NICKEL -> "nickel";
            case OSMIUM -> "osmium";
            case PLATINUM -> "platinum";
            case SILVER -> "silver";
            case TIN -> "tin";
            case URANIUM -> "uranium";
            case ZINC -> "zinc";
            case MITHRIL -> "mithril";
            // UNKNOWN maps to unknown, though the caller only passes known types.
            default -> "unknown";
        };

        String levelSuffix = switch (level) {
            case 1 -> "i";
            case 2 -> "ii";
            default -> "iii";
        };

        // Only level 3 and above add a direction segment, taken from getDirectionKey.
        if (level < 3) {
            return Component.m_237115_("message.arcaneecho.arcane_echo." + oreName + "." + levelSuffix);
        } else {
            String direction = getDirectionKey(player, orePos);
            return Component.m_237115_("message.arcaneecho.arcane_echo." + oreName + "." + levelSuffix + "." + direction);
        }
    }

    /**
     * Measures from the player's coordinates to the ore block's centre, hence the +0.5, and names
     * the sign of the largest offset.
     */
    private static String getDirectionKey(Player player, BlockPos orePos) {
        double dx = orePos.m_123341_() + 0.5 - player.m_20185_();
        double dy = orePos.m_123342_() + 0.5 - player.m_20186_();
        double dz = orePos.m_123343_() + 0.5 - player.m_20189_();

        double adx = Math.abs(dx);
        double ady = Math.abs(dy);
        double adz = Math.abs(dz);

        // Vertical wins only when strictly larger than both horizontal offsets, and an X/Z tie
        // goes to Z. E.g. dx 3.5, dy -1, dz -3.5 gives north; dx 2, dy 2, dz 0 gives east.
        if (ady > adx && ady > adz) {
            return dy > 0 ? "up" : "down";
        } else if (adx > adz) {
            return dx > 0 ? "east" : "west";
        } else {
            return dz > 0 ? "south" : "north";
        }
    }
}
