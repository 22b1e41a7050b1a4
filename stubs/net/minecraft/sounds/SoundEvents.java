// Stand-in for Minecraft's SoundEvents: each sound is named after its field.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent f_11937_ = new SoundEvent("f_11937_");
    public static final SoundEvent f_144243_ = new SoundEvent("f_144243_");
    public static final SoundEvent f_11871_ = new SoundEvent("f_11871_");
    public static final Holder<SoundEvent> f_12210_ = new Holder<>(new SoundEvent("f_12210_"));
}
