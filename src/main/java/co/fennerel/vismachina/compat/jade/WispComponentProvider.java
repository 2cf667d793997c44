/*
 * Jade tooltip provider that reuses the wand's information text. Its lines are shown for any
 * looked-at block whose block entity implements IHaveWandInformation. It is an enum singleton
 * identified by createvismachina:wisp.
 */
package co.fennerel.vismachina.compat.jade;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.wand.IHaveWandInformation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

public enum WispComponentProvider implements IBlockComponentProvider {
    INSTANCE;

    private static final ResourceLocation UID = CreateVisMachina.asResource("wisp");

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // Blocks with no block entity, or one that lacks the interface, get no extra tooltip
        // lines.
        if (!(accessor.getBlockEntity() instanceof IHaveWandInformation info))
            return;
        List<Component> lines = new ArrayList<>();
        // The block entity fills the list and decides through its return value whether any of it
        // is shown. It is told whether the viewing player is holding shift.
        if (info.addToWandTooltip(lines, accessor.getPlayer().isShiftKeyDown()))
            for (Component line : lines)
                tooltip.add(line);
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

}
