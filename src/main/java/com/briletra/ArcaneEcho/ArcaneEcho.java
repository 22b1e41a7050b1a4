/*
 * Runs once when the loader constructs the mod, registering the enchantment, the common config
 * spec and the network packets.
 */
package com.briletra.ArcaneEcho;

import com.briletra.ArcaneEcho.config.Config;
import com.briletra.ArcaneEcho.enchant.ModEnchantments;
import com.briletra.ArcaneEcho.network.ModPackets;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("arcaneecho")
public class ArcaneEcho {
    public ArcaneEcho() {
        ModEnchantments.ENCHANTMENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // A COMMON config is loaded on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModPackets.register();
    }
}
