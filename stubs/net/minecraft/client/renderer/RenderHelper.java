// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
// The stand-in renderer draws nothing: lighting calls do nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74519_b() {
    }
}
