// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    String getName();

    Collection<T> getAllowedValues();
}
