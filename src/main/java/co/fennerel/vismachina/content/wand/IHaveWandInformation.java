/*
 * Block entities fill in tooltip lines for a held wand; false hides them.
 */
package co.fennerel.vismachina.content.wand;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface IHaveWandInformation {
    boolean addToWandTooltip(List<Component> tooltip, boolean isPlayerSneaking);
}
