// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Draws nothing: keeps the vertices of the last draw. */
public class BufferBuilder {
    /** Each vertex: x, y, z, red, green, blue, alpha, u, v, lightmap u, lightmap v. */
    public List<double[]> drawn = new ArrayList<>();
    private List<double[]> vertices = new ArrayList<>();
    private double[] vertex = new double[11];

    private BufferBuilder put(int index, double... values) {
        System.arraycopy(values, 0, vertex, index, values.length);
        return this;
    }

    /**
     * Mode and format are ignored, and beginning while already building starts over rather than
     * throwing as Minecraft does.
     */
    public void func_181668_a(int mode, VertexFormat format) {
        vertices = new ArrayList<>();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        return put(0, x, y, z);
    }

    public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) {
        return put(3, red, green, blue, alpha);
    }

    public BufferBuilder func_187315_a(double u, double v) {
        return put(7, u, v);
    }

    public BufferBuilder func_187314_a(int u, int v) {
        return put(9, u, v);
    }

    public void func_181675_d() {
        vertices.add(vertex);
        vertex = new double[11];
    }

    void finishDrawing() {
        drawn = vertices;
    }
}
