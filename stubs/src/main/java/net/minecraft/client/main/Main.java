// Stand-in for the host (Minecraft 1.21.1 client): loads the mod with both sides, joins a new world, ticks it, draws one frame and prints what the frame drew.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.joml.Vector3f;

public class Main {
    /** The argument is the number of ticks before the frame, 20 when none is given. */
    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 20;
        Minecraft mc = Minecraft.getInstance();
        mc.startWorld(ModLoader.load(Dist.CLIENT));
        for (int i = 0; i < ticks; i++)
            mc.tick();
        GuiGraphics gui = new GuiGraphics(854, 480);
        MultiBufferSource.Recording buffers = new MultiBufferSource.Recording();
        mc.frame(gui, buffers);
        System.out.println("Frame after " + ticks + " ticks: " + gui.texts.size() + " text lines, " + buffers.draws.size() + " models");
        for (GuiGraphics.Text text : gui.texts)
            System.out.println("text " + text.text());
        for (MultiBufferSource.Recording.Draw draw : buffers.draws) {
            Vector3f at = draw.pose().getTranslation(new Vector3f());
            System.out.printf("model %s %s at %.2f %.2f %.2f colour %08x light %d%n", draw.model(), draw.renderType(),
                    at.x, at.y, at.z, draw.color(), draw.light());
        }
    }
}
