// Stand-in for the host (Catnip): a model with its own transform, colour and light; drawing it into a recording buffer records it.
package net.createmod.catnip.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class SuperByteBuffer {
    private final ResourceLocation model;
    private final Matrix4f transform = new Matrix4f();
    private int color = 0xFFFFFFFF;
    private int light;

    public SuperByteBuffer(ResourceLocation model) {
        this.model = model;
    }

    public SuperByteBuffer translate(float x, float y, float z) {
        transform.translate(x, y, z);
        return this;
    }

    public SuperByteBuffer translate(double x, double y, double z) {
        return translate((float) x, (float) y, (float) z);
    }

    /** Turns by radians about the line through the block centre along the direction. */
    public SuperByteBuffer rotateCentered(float radians, Direction axis) {
        transform.translate(0.5f, 0.5f, 0.5f)
                .rotate(radians, axis.getStepX(), axis.getStepY(), axis.getStepZ())
                .translate(-0.5f, -0.5f, -0.5f);
        return this;
    }

    /** Turns by radians about the y axis through the origin. */
    public SuperByteBuffer rotateY(float radians) {
        transform.rotateY(radians);
        return this;
    }

    public SuperByteBuffer scale(float factor) {
        return scale(factor, factor, factor);
    }

    public SuperByteBuffer scale(float x, float y, float z) {
        transform.scale(x, y, z);
        return this;
    }

    public SuperByteBuffer light(int light) {
        this.light = light;
        return this;
    }

    /** Each channel from 0 to 255. */
    public SuperByteBuffer color(int r, int g, int b, int a) {
        color = (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | b & 0xFF;
        return this;
    }

    /** Draws the model under the pose's current matrix; a recording consumer records it. */
    public void renderInto(PoseStack poseStack, VertexConsumer consumer) {
        if (consumer instanceof MultiBufferSource.Recording.Buffer buffer)
            buffer.record(model, new Matrix4f(poseStack.last()).mul(transform), color, light);
    }
}
