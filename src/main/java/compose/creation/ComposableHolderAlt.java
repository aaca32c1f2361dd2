/*
 * Builds holderContent once at class load by wrapping ComposeSlots.altHolderSlot under its own
 * fixed key.
 */
package compose.creation;

public abstract class ComposableHolderAlt {

    public static final androidx.compose.runtime.internal.a holderContent;

    static {
        ComposeSlots slot = ComposeSlots.altHolderSlot;
        holderContent = new androidx.compose.runtime.internal.a(45850096, slot, false);
    }
}
