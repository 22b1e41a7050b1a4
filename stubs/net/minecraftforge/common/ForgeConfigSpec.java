// Stand-in for Forge's ForgeConfigSpec: values hold their defaults, readable once the spec is registered.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    private boolean registered;

    public void register() { registered = true; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String comment) { return this; }
        /**
         * Min and max are ignored here, where Forge checks loaded values against them.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return define(new IntValue(), defaultValue); }
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return define(new DoubleValue(), defaultValue); }
        public BooleanValue define(String path, boolean defaultValue) { return define(new BooleanValue(), defaultValue); }
        public ForgeConfigSpec build() { return spec; }

        private <T, V extends ConfigValue<T>> V define(V value, T defaultValue) {
            value.spec = spec;
            value.set(defaultValue);
            return value;
        }
    }

    public static class ConfigValue<T> {
        ForgeConfigSpec spec;
        private T value;

        /**
         * Values can be read as soon as registerConfig runs, where Forge waits until the config
         * file has been loaded.
         */
        public T get() {
            if (!spec.registered) throw new IllegalStateException("config read before it was registered");
            return value;
        }

        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
    public static class BooleanValue extends ConfigValue<Boolean> {}
}
