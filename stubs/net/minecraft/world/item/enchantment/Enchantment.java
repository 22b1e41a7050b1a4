// Stand-in for Minecraft's Enchantment and its defaults.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    public enum Rarity { RARE }

    private final EnchantmentCategory category;

    /**
     * Rarity and slots are dropped here, though Minecraft's Enchantment keeps both.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.category = category; }

    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    public int m_6586_() { return 1; }
    public boolean m_6081_(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }
    protected boolean m_5975_(Enchantment other) { return this != other; }
}
