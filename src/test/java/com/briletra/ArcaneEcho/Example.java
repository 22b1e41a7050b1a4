/*
 * A runnable walk-through built on Scene: it sets up four ores, one from another mod known only by
 * its forge tag, and right-clicks twice. It prints the messages, sounds, client highlights, vertex
 * count, particle pulse and leftover highlights. It uses the same static config, registries and
 * highlight manager as the tests.
 */
package com.briletra.ArcaneEcho;

import com.briletra.ArcaneEcho.client.ClientBlockHighlightManager;
import com.briletra.ArcaneEcho.util.BlockHighlightData;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the host's part once: loads the mod, right-clicks with Arcane Echo III and prints what each job did. */
public final class Example {
    public static void main(String[] args) {
        // This block is known to the echo only through the forge:ores/tin tag, as TextsTest also
        // checks.
        Block tinOre = new Block("othermod:tin_ore", BlockTags.create(new ResourceLocation("forge", "ores/tin")));
        Scene scene = Scene.of(3, Map.of(new BlockPos(1, 64, 0), Blocks.f_49997_, new BlockPos(0, 64, -6), Blocks.f_49996_,
                new BlockPos(2, 62, 3), Blocks.f_152505_, new BlockPos(-3, 64, 0), tinOre));
        System.out.println("Loaded " + ForgeRegistries.ENCHANTMENTS.keySet() + "; player at (0.5, 64, 0.5) with a pickaxe of Arcane Echo III");
        System.out.println("Ores: coal 1 east, iron 6 north, copper 3 south 2 east 2 down, othermod:tin_ore (tagged forge:ores/tin) 3 west");

        System.out.println("\nRight-click:");
        scene.rightClick();
        print(scene.player());
        for (Level.Sound sound : scene.world().sounds) {
            System.out.printf("  sound %s, volume %.2f, pitch %.2f%n", sound.sound().name(), sound.volume(), sound.pitch());
        }
        for (BlockHighlightData highlight : ClientBlockHighlightManager.getActiveHighlights()) {
            System.out.printf("  client highlight %s, colour %s, %d ticks%n", highlight.getPos(), highlight.getColor(), highlight.getTicksRemaining());
        }
        // Renders one frame of the stage the mod draws at and counts what was drawn.
        System.out.println("  one render: " + Scene.render(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS).size() + " vertices");

        List<ServerLevel.Particles> particles = scene.world().particles;
        // Runs 150 ticks of a server holding this world; the result lists the ticks at which
        // particles were added.
        List<Integer> bursts = scene.serverTicks(TickEvent.Phase.END, new MinecraftServer(scene.world()), 150);
        // Takes the first burst's particles by splitting the total evenly over the bursts.
        List<ServerLevel.Particles> path = particles.subList(0, particles.size() / bursts.size());
        System.out.printf("  pulse over 150 server ticks: %d bursts at ticks %s, each along %d blocks from (%s, %s, %s) to (%s, %s, %s)%n",
                bursts.size(), bursts, path.size(), path.get(0).x(), path.get(0).y(), path.get(0).z(),
                path.get(path.size() - 1).x(), path.get(path.size() - 1).y(), path.get(path.size() - 1).z());

        System.out.println("\nRight-click again:");
        // Clearing the first click's messages leaves only what the second, on-cooldown click
        // sends, which is an action-bar note.
        scene.player().messages.clear();
        scene.rightClick();
        print(scene.player());

        // 200 END ticks are the full level 3 duration, so the first click's highlights are all
        // gone and the second click added none.
        Scene.clientTicks(TickEvent.Phase.END, 200);
        System.out.println("\nAfter 200 client ticks: " + ClientBlockHighlightManager.getActiveHighlights().size() + " highlights left");
    }

    private static void print(Player player) {
        for (Player.Message message : player.messages) {
            System.out.printf("  %s: \"%s\" (%s, %s)%n", message.actionBar() ? "action bar" : "chat",
                    message.component().getString(), message.component().getKey(), message.component().getStyle());
        }
    }
}
