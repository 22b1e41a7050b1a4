/*
 * Registers the one enchantment through a Forge DeferredRegister under the arcaneecho namespace;
 * ArcaneEchoHandler looks it up through ARCANE_ECHO.
 */
package com.briletra.ArcaneEcho.enchant;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "arcaneecho");

    /**
     * The supplier builds the enchantment only when the registry event fires, which needs
     * ENCHANTMENTS attached to the mod event bus; get() fails before that. It is RARE, DIGGER and
     * main-hand.
     */
    public static final RegistryObject<Enchantment> ARCANE_ECHO =
            ENCHANTMENTS.register("arcane_echo", () -> new ArcaneEchoEnchantment(
                    Enchantment.Rarity.RARE,
                    EnchantmentCategory.DIGGER,
                    EquipmentSlot.MAINHAND
            ));
}
