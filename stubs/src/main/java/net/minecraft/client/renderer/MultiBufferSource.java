// Stand-in for the host (Minecraft 1.21.1): hands out a vertex consumer per render type; Recording keeps a list of the models drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public interface MultiBufferSource {

    VertexConsumer getBuffer(RenderType renderType);

    /** A buffer source that draws nothing and records each model drawn into its buffers. */
    class Recording implements MultiBufferSource {
        /** Models drawn, in order. */
        public final List<Draw> draws = new ArrayList<>();
        private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();

        /** One drawn model: its id, the render type's name, the final matrix, colour (ARGB) and packed light. */
        public record Draw(ResourceLocation model, String renderType, Matrix4f pose, int color, int light) {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return buffers.computeIfAbsent(renderType, Buffer::new);
        }

        /** The consumer handed out for one render type; records into the source's list. */
        public class Buffer implements VertexConsumer {
            private final RenderType renderType;

            private Buffer(RenderType renderType) {
                this.renderType = renderType;
            }

            public void record(ResourceLocation model, Matrix4f pose, int color, int light) {
                draws.add(new Draw(model, renderType.name(), new Matrix4f(pose), color, light));
            }
        }
    }
}
