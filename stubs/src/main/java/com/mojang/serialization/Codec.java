// Stand-in for the host (Mojang's DataFixerUpper): the name of a persistent encoding; the stand-in saves nothing through it.
package com.mojang.serialization;

public interface Codec<A> {
}
