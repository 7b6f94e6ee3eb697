// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client.renderer.texture;

/** One tile of a 16 x 16 atlas. */
public class TextureAtlasSprite {
    private final int index;

    TextureAtlasSprite(int index) {
        this.index = index;
    }

    public float func_94209_e() {
        return index % 16 / 16.0F;
    }

    public float func_94212_f() {
        return (index % 16 + 1) / 16.0F;
    }

    public float func_94206_g() {
        return index / 16 / 16.0F;
    }

    public float func_94210_h() {
        return (index / 16 + 1) / 16.0F;
    }
}
