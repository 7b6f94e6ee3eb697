// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Forge's registry interface, here a plain map by registry name. */
public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(V value) {
        // A null registry name is stored as a key, while Forge's registry throws.
        entries.put(value.getRegistryName(), value);
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }
}
