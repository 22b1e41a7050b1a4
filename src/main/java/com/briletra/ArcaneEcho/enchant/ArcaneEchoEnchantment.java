/*
 * Defines the enchantment that ArcaneEchoHandler reads from held items, overriding a few numeric
 * and item-check hooks of the base Enchantment; ModEnchantments registers it.
 */
package com.briletra.ArcaneEcho.enchant;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ArcaneEchoEnchantment extends Enchantment {

    public ArcaneEchoEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
        super(rarity, category, slots);
    }

    @Override
    public int m_6183_(int level) {
        // Grows by 8 per level from 10, so level 1 gives 10 and level 3 gives 26.
        return 10 + (level - 1) * 8;
    }

    @Override
    public int m_6175_(int level) {
        // Always 15 above m_6183_: 25 at level 1, 41 at level 3.
        return this.m_6183_(level) + 15;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Any PickaxeItem is accepted outright; other items fall back to the base rule for the
        // category passed to the constructor.
        if (stack.m_41720_() instanceof PickaxeItem) {
            return true;
        }
        return super.m_6081_(stack);
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        return super.m_5975_(pOther);
    }
}
