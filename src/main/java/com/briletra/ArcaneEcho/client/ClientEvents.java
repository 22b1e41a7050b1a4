/*
 * Forwards client events to the highlight code: each client tick ages the highlights once, and
 * each frame draws them at one render stage from the camera's position.
 */
package com.briletra.ArcaneEcho.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Collega le evidenziazioni al tick e al rendering del client
 */
@Mod.EventBusSubscriber(modid = "arcaneecho", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only END counts, so START ticks leave highlight timers untouched and each tick is
        // counted once.
        if (event.phase == TickEvent.Phase.END) {
            ClientBlockHighlightManager.tick();
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // Disegna dopo i blocchi traslucidi
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) {
            // Vertices come out relative to this camera position.
            BlockHighlightRenderer.renderHighlights(event.getPoseStack(), event.getCamera().m_90583_());
        }
    }
}
