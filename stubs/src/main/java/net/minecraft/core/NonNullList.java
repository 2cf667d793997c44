// Stand-in for the host (Minecraft 1.21.1): a fixed-size list whose slots hold a default instead of null.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    public E get(int i) {
        return list.get(i);
    }

    public E set(int i, E value) {
        return list.set(i, value);
    }

    public int size() {
        return list.size();
    }
}
