// Stand-in for Forge 14.23 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
