// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    MutableComponent(String key, ChatFormatting style) { super(key, style); }

    /**
     * This replaces the whole style; Minecraft merges the formatting in.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = formatting;
        return this;
    }
}
