// Stand-in for the host (Minecraft 1.21.1): a level that blocks can be read from and written to.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
