/*
 * Checks that loading the mod registers the enchantment under arcaneecho:arcane_echo and exposes
 * the config defaults.
 */
package com.briletra.ArcaneEcho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.briletra.ArcaneEcho.config.Config;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingRegistersTheEnchantmentAndTheConfig() {
        assertSame(Scene.ARCANE_ECHO, ForgeRegistries.ENCHANTMENTS.get(new ResourceLocation("arcaneecho", "arcane_echo")));
        // This value of 20 is what makes level 3's cooldown 400 ticks in EchoTest.
        assertEquals(20, Config.LEVEL_3_COOLDOWN.get());
    }
}
