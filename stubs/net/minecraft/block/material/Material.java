// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.block.material;

/**
 * Materials here hold no properties, unlike Minecraft's.
 */
public class Material {
    public static final Material field_151579_a = new Material();
    public static final Material field_151576_e = new Material();
    public static final Material field_151573_f = new Material();
    public static final Material field_151575_d = new Material();
}
