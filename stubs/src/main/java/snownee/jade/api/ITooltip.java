// Stand-in for the host (Jade): the tooltip being built.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {

    void add(Component component);
}
