/*
 * Captures the arguments of one AppUiUtils.showCategoryTabs call so it can be replayed with
 * whatever composer n receives. n checks only that changedArg is an Integer. It recomputes flags
 * from the stored flags with bit 0 set and forwards the stored modifier, key, tab state, click
 * callback, tab array and changed mask.
 */
package compose.gallery;

public final class GalleryItemContent implements kotlin.jvm.functions.n {
    public final androidx.compose.ui.q modifier;
    public final long itemKey;
    public final GalleryTab itemState;
    public final kotlin.jvm.functions.Function1 onClick;
    public final GalleryTab[] items;
    public final int flags;
    public final int changed;

    public GalleryItemContent(androidx.compose.ui.q modifier, long itemKey, GalleryTab itemState, kotlin.jvm.functions.Function1 onClick, GalleryTab[] items, int flags, int changed) {
        this.modifier = modifier;
        this.itemKey = itemKey;
        this.itemState = itemState;
        this.onClick = onClick;
        this.items = items;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        // flags | 1 goes through d.a0, while changed is passed unchanged as the final argument.
        // For example, stored flags 4 become 5 before the call.
        int changedFlags = androidx.compose.runtime.d.a0(flags | 1);
        GalleryTab itemState = this.itemState;
        GalleryTab[] items = this.items;
        int changed = this.changed;
        com.meituan.privacy.AppUiUtils.showCategoryTabs(this.modifier, this.itemKey, itemState, this.onClick, items, composer, changedFlags, changed);
        return kotlin.Unit.INSTANCE;
    }
}
