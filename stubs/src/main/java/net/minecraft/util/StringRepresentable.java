// Stand-in for the host (Minecraft 1.21.1): a value with a name used in saves and state properties.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
