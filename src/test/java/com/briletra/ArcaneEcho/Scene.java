package com.briletra.ArcaneEcho;

import com.briletra.ArcaneEcho.enchant.ModEnchantments;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part: the mod loaded once per JVM, a world of its own dimension with a player at (0.5, 64, 0.5)
 * holding a pickaxe with Arcane Echo, and the server ticks, client ticks and render passes that the host drives.
 */
record Scene(ServerLevel world, Player player, ItemStack tool) {
    static final String KEY = "message.arcaneecho.arcane_echo.";
    static final Enchantment ARCANE_ECHO;
    /**
     * Numbers the worlds so that each scene gets a dimension of its own.
     */
    private static int worlds;

    static {
        // Runs once per JVM, on first use of Scene. A load failure becomes
        // ExceptionInInitializerError, which fails every test that touches Scene.
        try {
            ModLoader.load(ArcaneEcho.class);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // Read only after loading, once the registry object has been filled.
        ARCANE_ECHO = ModEnchantments.ARCANE_ECHO.get();
    }

    static Scene of(int level, Map<BlockPos, Block> blocks) {
        ServerLevel world = new ServerLevel(new ResourceKey<>(new ResourceLocation("scene", "world" + worlds++)));
        blocks.forEach(world::setBlock);
        ItemStack tool = new ItemStack(new PickaxeItem());
        // A level of 0 or less leaves the tool without the enchantment.
        if (level > 0) tool.enchant(ARCANE_ECHO, level);
        return new Scene(world, new ServerPlayer(world, new Vec3(0.5, 64, 0.5)), tool);
    }

    Scene rightClick() {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, tool));
        return this;
    }

    /**
     * Throws if the player has no messages yet.
     */
    Component lastMessage() { return player.messages.get(player.messages.size() - 1).component(); }

    /** Runs the given server for some ticks; returns the ticks at which this world got particles. */
    List<Integer> serverTicks(TickEvent.Phase phase, MinecraftServer server, int ticks) {
        List<Integer> bursts = new ArrayList<>();
        // Ticks are counted from 1; a tick counts as a burst if this world's particle list grew
        // during it.
        for (int tick = 1; tick <= ticks; tick++) {
            int before = world.particles.size();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, server));
            if (world.particles.size() > before) bursts.add(tick);
        }
        return bursts;
    }

    static void clientTicks(TickEvent.Phase phase, int ticks) {
        for (int i = 0; i < ticks; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    /** One render stage seen from the player's eyes; returns the vertices drawn. */
    static List<BufferBuilder.Vertex> render(RenderLevelStageEvent.Stage stage) {
        // Reset so that a stage which draws nothing returns empty rather than the previous render.
        Tesselator.m_85913_().lastBatch = List.of();
        // The camera sits 1.62 above the player's feet at y 64.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), new Camera(new Vec3(0.5, 65.62, 0.5))));
        return Tesselator.m_85913_().lastBatch;
    }
}
