// Stand-in for the host (NeoForge 21.1): collects the GUI layers drawn each frame, in order.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    /** The layer ids in drawing order, the vanilla ones first. */
    public final List<ResourceLocation> order = new ArrayList<>(List.of(VanillaGuiLayers.HOTBAR));
    public final List<LayeredDraw.Layer> layers = new ArrayList<>(List.of((g, d) -> {
    }));

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int at = order.indexOf(other);
        if (at < 0)
            throw new IllegalArgumentException("No GUI layer " + other);
        if (order.contains(id))
            throw new IllegalArgumentException("GUI layer " + id + " is already registered");
        order.add(at + 1, id);
        layers.add(at + 1, layer);
    }
}
