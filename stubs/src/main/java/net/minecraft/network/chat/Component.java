// Stand-in for the host (Minecraft 1.21.1): a piece of text shown to the player.
package net.minecraft.network.chat;

public interface Component {

    /** The text as a player reads it, translations resolved. */
    String getString();

    MutableComponent copy();

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args, null);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, new Object[0], text);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
