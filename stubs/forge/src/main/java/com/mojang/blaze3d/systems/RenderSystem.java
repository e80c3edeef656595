// Stand-in for Blaze3D's RenderSystem: keeps whether the depth test is on.
package com.mojang.blaze3d.systems;

public final class RenderSystem {

    private static boolean depthTest = true;

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }
}
