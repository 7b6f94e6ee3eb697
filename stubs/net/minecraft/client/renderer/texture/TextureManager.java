// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** The stand-in renderer draws nothing: binding a texture does nothing. */
public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {
    }
}
