// Stand-in for Blaze3D's VertexConsumer: a buffer that LevelRenderer draws into.
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
}
