// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.block.properties;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

/**
 * Equality here is by identity, whereas Minecraft treats two boolean properties of the same name
 * as equal.
 */
public class PropertyBool implements IProperty<Boolean> {
    private final String name;

    private PropertyBool(String name) {
        this.name = name;
    }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Collection<Boolean> getAllowedValues() {
        return ImmutableSet.of(true, false);
    }
}
