/*
 * Pins the enchantment's level count, its cost values and which items accept it.
 */
package com.briletra.ArcaneEcho;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.Test;

class EnchantmentTest {
    private final Enchantment echo = Scene.ARCANE_ECHO;

    @Test
    void threeLevelsWithRisingCosts() {
        assertEquals(3, echo.m_6586_());
        // Exact values 10, 26 and 41 for levels 1 and 3, so any change to the cost numbers fails
        // here.
        assertEquals(10, echo.m_6183_(1));
        assertEquals(26, echo.m_6183_(3));
        assertEquals(41, echo.m_6175_(3));
    }

    @Test
    void appliesToDiggingToolsOnly() {
        // Pickaxe and digger items accept it; a plain Item does not.
        assertTrue(echo.m_6081_(new ItemStack(new PickaxeItem())));
        assertTrue(echo.m_6081_(new ItemStack(new DiggerItem())));
        assertFalse(echo.m_6081_(new ItemStack(new Item())));
    }
}
