/*
 * Holds the client's block highlights in a concurrent map keyed by position. addHighlights inserts
 * entries, tick ages each one and drops the expired ones, and the renderer reads copies through
 * getActiveHighlights.
 */
package com.briletra.ArcaneEcho.client;

import com.briletra.ArcaneEcho.network.BlockHighlightPacket;
import com.briletra.ArcaneEcho.util.BlockHighlightData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

/**
 * Gestisce le evidenziazioni dei blocchi sul client
 */
public class ClientBlockHighlightManager {
    
    /**
     * One entry per position: adding a block that is already highlighted replaces its entry,
     * resetting its duration and colour.
     */
    private static final ConcurrentHashMap<BlockPos, BlockHighlightData> highlights = new ConcurrentHashMap<>();
    
    /**
     * Aggiunge evidenziazioni per i blocchi ricevuti
     */
    public static void addHighlights(List<BlockHighlightPacket.BlockData> blocks, int durationTicks) {
        for (BlockHighlightPacket.BlockData data : blocks) {
            highlights.put(data.pos, new BlockHighlightData(data.pos, data.color, durationTicks));
        }
    }
    
    /**
     * Aggiorna le evidenziazioni (chiamato ogni tick)
     */
    public static void tick() {
        // Expired positions are gathered first and removed in a second pass, after every entry has
        // been ticked.
        List<BlockPos> toRemove = new ArrayList<>();
        
        for (BlockHighlightData data : highlights.values()) {
            data.tick();
            if (data.isExpired()) {
                toRemove.add(data.getPos());
            }
        }
        
        for (BlockPos pos : toRemove) {
            highlights.remove(pos);
        }
    }
    
    /**
     * Ottiene tutte le evidenziazioni attive
     */
    public static List<BlockHighlightData> getActiveHighlights() {
        // Returns a new list so the caller can iterate while ticks or packets change the map; the
        // list holds the same entry objects as the map.
        return new ArrayList<>(highlights.values());
    }
    
    /**
     * Rimuove tutte le evidenziazioni
     */
    public static void clearAll() {
        highlights.clear();
    }
}
