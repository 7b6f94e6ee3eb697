// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    @SuppressWarnings("unchecked")
    public <R> R cast(T instance) {
        return (R) instance;
    }
}
