// Stand-in for the host (Minecraft 1.21.1): an advancement condition, as the JSON it is saved as.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T>(JsonObject json) {
}
