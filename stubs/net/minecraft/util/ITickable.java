// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.util;

public interface ITickable {
    void func_73660_a();
}
