/*
 * Exposes one shared holderContent, built once at class load from ComposeSlots.holderSlot under a
 * fixed key.
 */
package compose.creation;

public abstract class ComposableHolder {

    public static final androidx.compose.runtime.internal.a holderContent;

    static {
        ComposeSlots slot = ComposeSlots.holderSlot;
        holderContent = new androidx.compose.runtime.internal.a(-1223844744, slot, false);
    }
}
