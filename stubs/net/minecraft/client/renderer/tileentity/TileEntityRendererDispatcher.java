// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity te) {
        // Exact class only; Minecraft also falls back to a superclass's renderer.
        return te == null ? null : (TileEntitySpecialRenderer<T>) renderers.get(te.getClass());
    }
}
