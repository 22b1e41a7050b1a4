/*
 * Checks what a right-click with the enchanted tool does on the server side: which message it
 * sends, its colour, the sound, the cooldown and the effect of config changes. Each scene is a
 * fresh world with the player at (0.5, 64, 0.5), so ore offsets read directly as directions and
 * distances.
 */
package com.briletra.ArcaneEcho;

import static com.briletra.ArcaneEcho.Scene.KEY;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briletra.ArcaneEcho.client.ClientBlockHighlightManager;
import com.briletra.ArcaneEcho.config.Config;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class EchoTest {
    private static Scene echo(int level, BlockPos pos, Block block) { return Scene.of(level, Map.of(pos, block)).rightClick(); }

    @Test
    void echoNamesTheBestOreAndCoolsTheToolDown() {
        Scene scene = Scene.of(3, Map.of(new BlockPos(0, 64, -2), Blocks.f_50089_, new BlockPos(1, 64, 0), Blocks.f_49997_)).rightClick();
        // The ore 2 north is named rather than the one 1 east, even though the eastern one is
        // nearer.
        assertEquals(KEY + "diamond.iii.north", scene.lastMessage().getKey());
        assertEquals(ChatFormatting.DARK_PURPLE, scene.lastMessage().getStyle());
        assertFalse(scene.player().messages.get(0).actionBar());
        // One sound, played at the player's block position (0, 64, 0), not at the ore.
        assertEquals(List.of(new Level.Sound(new BlockPos(0, 64, 0), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.92F, 1.44F)), scene.world().sounds);

        // The tool stays cooling down for exactly 400 ticks, 20 times the LEVEL_3_COOLDOWN of 20
        // that LoadTest reads.
        for (int tick = 0; tick < 399; tick++) scene.player().m_36335_().tick();
        assertTrue(scene.player().m_36335_().m_41519_(scene.tool().m_41720_()));
        scene.player().m_36335_().tick();
        assertFalse(scene.player().m_36335_().m_41519_(scene.tool().m_41720_()));
    }

    @Test
    void equalPriorityTheNearerOreWins() {
        // Both blocks rank equally, so the one 1 west beats the one 3 east by distance.
        Scene scene = Scene.of(3, Map.of(new BlockPos(3, 64, 0), Blocks.f_49996_, new BlockPos(-1, 64, 0), Blocks.f_152505_));
        assertEquals(KEY + "copper.iii.west", scene.rightClick().lastMessage().getKey());
    }

    @Test
    void keysByLevelAndDirection() {
        BlockPos north = new BlockPos(0, 64, -2);
        // Levels 1 and 2 name the ore without a direction; only level 3 appends one of six.
        assertEquals(KEY + "diamond.i", echo(1, north, Blocks.f_50089_).lastMessage().getKey());
        assertEquals(KEY + "diamond.ii", echo(2, north, Blocks.f_50089_).lastMessage().getKey());
        // Vertical offsets are 3 and horizontal ones 2 from the player's block, and each key
        // carries the direction the ore lies in.
        Map.of("up", new BlockPos(0, 67, 0), "down", new BlockPos(0, 61, 0), "east", new BlockPos(2, 64, 0),
                "west", new BlockPos(-2, 64, 0), "south", new BlockPos(0, 64, 2), "north", north).forEach((direction, pos) ->
                assertEquals(KEY + "coal.iii." + direction, echo(3, pos, Blocks.f_49997_).lastMessage().getKey()));
    }

    @Test
    void oreBeyondTheMessageRadiusIsHighlightedButNotNamed() {
        // Config values are static and shared across tests, so the change is undone in finally.
        Config.LEVEL_2_RADIUS.set(4);
        try {
            // The ore 5 east lies beyond radius 4, so the message says nothing, yet the ore is
            // still highlighted.
            assertEquals(KEY + "nothing", echo(2, new BlockPos(5, 64, 0), Blocks.f_49995_).lastMessage().getKey());
            assertEquals(new BlockPos(5, 64, 0), ClientBlockHighlightManager.getActiveHighlights().get(0).getPos());
        } finally {
            Config.LEVEL_2_RADIUS.set(10);
        }
    }

    @Test
    void noOreSaysNothingWithItsSound() {
        Scene scene = Scene.of(1, Map.of()).rightClick();
        assertEquals(KEY + "nothing", scene.lastMessage().getKey());
        assertEquals(ChatFormatting.GRAY, scene.lastMessage().getStyle());
        // With no ore there is a quieter, lower sound: volume 0.3, pitch 0.5.
        assertEquals(List.of(new Level.Sound(new BlockPos(0, 64, 0), SoundEvents.f_11937_, SoundSource.PLAYERS, 0.3F, 0.5F)), scene.world().sounds);
        assertTrue(ClientBlockHighlightManager.getActiveHighlights().isEmpty());
    }

    @Test
    void onCooldownOnlyTheActionBarMessage() {
        Scene scene = echo(3, new BlockPos(0, 64, -2), Blocks.f_50089_);
        // Clearing first shows that the cooldown click sends no new highlights.
        ClientBlockHighlightManager.clearAll();
        scene.rightClick();
        // The second click adds only an action-bar message and no sound.
        assertEquals(2, scene.player().messages.size());
        assertEquals(KEY + "cooldown", scene.lastMessage().getKey());
        assertTrue(scene.player().messages.get(1).actionBar());
        assertEquals(1, scene.world().sounds.size());
        assertTrue(ClientBlockHighlightManager.getActiveHighlights().isEmpty());
    }

    @Test
    void noEchoWithoutTheEnchantmentNorOnTheClient() {
        // Level 0 leaves the tool unenchanted, so there is no message and no cooldown.
        Scene plain = echo(0, new BlockPos(0, 64, -2), Blocks.f_50089_);
        assertTrue(plain.player().messages.isEmpty());
        assertFalse(plain.player().m_36335_().m_41519_(plain.tool().m_41720_()));
        // This uses the same world key but a Level built with true, which the test takes as the
        // client side; there the click does nothing.
        Player client = new Player(new Level(plain.world().m_46472_(), true), new Vec3(0.5, 64, 0.5));
        new Scene(plain.world(), client, Scene.of(3, Map.of()).tool()).rightClick();
        assertTrue(client.messages.isEmpty());
    }

    @Test
    void soundsByTierScaledOrOffByConfig() {
        BlockPos east = new BlockPos(1, 64, 0);
        assertEquals(SoundEvents.f_11871_, echo(3, east, Blocks.f_49995_).world().sounds.get(0).sound());
        Config.SOUND_VOLUME.set(0.5);
        Config.ENABLE_SOUNDS.set(false);
        try {
            assertTrue(echo(3, east, Blocks.f_50089_).world().sounds.isEmpty());
            Config.ENABLE_SOUNDS.set(true);
            Level.Sound coal = echo(3, east, Blocks.f_49997_).world().sounds.get(0);
            assertEquals(SoundEvents.f_12210_.m_203334_(), coal.sound());
            // 0.32 at scale 0.5 means the unscaled volume for this ore is 0.64.
            assertEquals(0.32F, coal.volume(), 1e-6);
        } finally {
            Config.SOUND_VOLUME.set(1.0);
            Config.ENABLE_SOUNDS.set(true);
        }
    }
}
