// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.Arrays;

public class NonNullList<E> extends AbstractList<E> {
    private final E[] items;
    private final E fill;

    private NonNullList(E[] items, E fill) {
        this.items = items;
        this.fill = fill;
    }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        E[] items = (E[]) new Object[size];
        Arrays.fill(items, fill);
        return new NonNullList<>(items, fill);
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public E set(int index, E element) {
        // A null element is stored here, while Minecraft's list throws on null.
        E old = items[index];
        items[index] = element;
        return old;
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public void clear() {
        Arrays.fill(items, fill);
    }
}
