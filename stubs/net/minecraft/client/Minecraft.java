// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.world.World;

public class Minecraft {
    /**
     * Made when the class loads, unlike the game, where the running client sets it.
     */
    private static final Minecraft instance = new Minecraft();
    public final TextureManager field_71446_o = new TextureManager();
    public World field_71441_e;
    private final TextureMap textureMap = new TextureMap();
    private final RenderItem renderItem = new RenderItem();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }
}
