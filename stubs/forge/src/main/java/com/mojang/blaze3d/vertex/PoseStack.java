// Stand-in for Blaze3D's PoseStack: the renderer's transform stack, which nothing here reads.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
