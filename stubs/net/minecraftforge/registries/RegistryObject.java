// Stand-in for Forge's RegistryObject: the entry, once its register has created it.
package net.minecraftforge.registries;

import java.util.Objects;

public class RegistryObject<T> {
    T value;

    public T get() { return Objects.requireNonNull(value, "registry object not created yet"); }
}
