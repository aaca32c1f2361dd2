/*
 * Captures the arguments for one AppUiUtils.showAuthorRow call and replays it from n with the
 * composer given there. The arguments are a visibility flag, a duration, title and message
 * strings, and confirm and dismiss callbacks. changedArg is only unboxed, so a null or non-Integer
 * value throws, and its value is otherwise ignored.
 */
package compose.gallery;

public final class GalleryPrivacyContent implements kotlin.jvm.functions.n {
    public final boolean isVisible;
    public final long durationMillis;
    public final String title;
    public final String message;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;

    public GalleryPrivacyContent(boolean isVisible, long durationMillis, String title, String message, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.isVisible = isVisible;
        this.durationMillis = durationMillis;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).intValue();
        // The stored mask gains bit 0 before d.a0; for example, a stored changed of 6 becomes 7.
        int changedFlags = androidx.compose.runtime.d.a0(changed | 1);
        kotlin.jvm.functions.Function0 onConfirm = this.onConfirm;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        com.meituan.privacy.AppUiUtils.showAuthorRow(this.isVisible, this.durationMillis, this.title, this.message, onConfirm, onDismiss, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
