// Stand-in for the host (Registrate): a functional interface whose values are never null.
package com.tterrag.registrate.util.nullness;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    R apply(T t);
}
