// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** Holds one state per combination of property values, made when first asked for. */
public class BlockStateContainer {
    private final Block block;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new HashMap<>();
    private final IBlockState baseState;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> property : properties)
            values.put(property, property.getAllowedValues().iterator().next());
        this.baseState = state(values);
    }

    public IBlockState func_177621_b() {
        return baseState;
    }

    private IBlockState state(Map<IProperty<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, key -> new IBlockState() {
            @Override
            public Block func_177230_c() {
                return block;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
                if (!key.containsKey(property))
                    throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this);
                return (T) key.get(property);
            }

            @Override
            public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
                // Here a value outside the property's allowed values is stored as given, where
                // Minecraft throws IllegalArgumentException; an absent property throws with the
                // get message.
                func_177229_b(property);
                Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(key);
                changed.put(property, value);
                return state(changed);
            }

            @Override
            public String toString() {
                List<String> values = new ArrayList<>();
                key.forEach((property, value) -> values.add(property.getName() + "=" + value));
                return block.getRegistryName() + values.toString();
            }
        });
    }
}
