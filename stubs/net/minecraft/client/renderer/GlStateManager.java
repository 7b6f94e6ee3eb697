// Stand-in for Minecraft 1.12.2 (stubs/, not served by any registry): only the members the mod calls.
// The stand-in renderer draws nothing: these GL state calls do nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public enum SourceFactor {
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA
    }

    public static void func_179126_j() {
    }

    public static void func_179143_c(int func) {
    }

    public static void func_179132_a(boolean flag) {
    }

    public static void func_179129_p() {
    }

    public static void func_179089_o() {
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179091_B() {
    }

    public static void func_179101_C() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179139_a(double x, double y, double z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179147_l() {
    }

    public static void func_179084_k() {
    }

    public static void func_187401_a(SourceFactor source, DestFactor dest) {
    }
}
