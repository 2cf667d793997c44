// Stand-in for the host (Minecraft 1.21.1): takes the vertices of what is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
