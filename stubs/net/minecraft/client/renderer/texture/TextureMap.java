// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Tile 0 is the missing sprite; each registered sprite takes the next tile. */
public class TextureMap {
    public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();
    private final TextureAtlasSprite missing = new TextureAtlasSprite(0);

    public TextureAtlasSprite getTextureExtry(String name) {
        return sprites.get(name);
    }

    public TextureAtlasSprite func_174944_f() {
        return missing;
    }

    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        // The tile's UVs are fixed on registration here, whereas Minecraft sets them only when the
        // atlas is stitched.
        return sprites.computeIfAbsent(location.toString(), name -> new TextureAtlasSprite(sprites.size() + 1));
    }
}
