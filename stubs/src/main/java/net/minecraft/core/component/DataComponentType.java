// Stand-in for the host (Minecraft 1.21.1): a kind of data an item stack may carry.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    /** The stand-in keeps components on the stack alone, so the encodings are only named. */
    public static class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) {
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super FriendlyByteBuf, T> streamCodec) {
            return this;
        }

        public DataComponentType<T> build() {
            return new DataComponentType<>();
        }
    }
}
