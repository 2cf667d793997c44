package co.fennerel.vismachina.content.wisp;

import org.jetbrains.annotations.Nullable;

/**
 * A block that can carry a wisp.
 */
public interface WispHost {

    /** The wisp currently here, or {@code null} if nothing is. */
    @Nullable
    WispElement getWisp();

    /**
     * This is true whenever getWisp is non-null. A host that returns NONE still counts as having a
     * wisp.
     */
    default boolean hasWisp() {
        return getWisp() != null;
    }

    /**
     * Whether this accepts a new wisp.
     */
    boolean canReceiveWisp();

    /**
     * Takes the wisp off and returns what it was.
     */
    @Nullable
    WispElement takeWisp();

    /**
     * Puts a wisp in; expected only where {@link #canReceiveWisp()} is true.
     */
    void receiveWisp(WispElement element);
}
