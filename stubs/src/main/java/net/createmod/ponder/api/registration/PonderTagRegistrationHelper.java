// Stand-in for the host (Ponder): defines tags and puts components in them.
package net.createmod.ponder.api.registration;

public interface PonderTagRegistrationHelper<T> {

    TagBuilder registerTag(T id);

    MultiTagBuilder.Tag<T> addToTag(T tag);
}
