// Stand-in for the host (Create 6): the engineer's goggles; which players wear them is kept in a set.
package com.simibubi.create.content.equipment.goggles;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Player;

public class GogglesItem {
    /** The players wearing goggles; the client start fills it. */
    public static final Set<Player> WEARING = new HashSet<>();

    public static boolean isWearingGoggles(Player player) {
        return WEARING.contains(player);
    }
}
