/*
 * Captures the arguments of one AppUiUtils.showGalleryWorkCard call and replays it from n. The
 * arguments are a GalleryWork, a count, an enabled flag, two transitions and three callbacks. The
 * stored changed mask gets bit 0 and passes through d.a0, while defaultFlags is forwarded
 * unchanged as the last argument.
 */
package compose.gallery;

import androidx.compose.animation.w0;

public final class PermissionRequestContent implements kotlin.jvm.functions.n {
    public final repositories.GalleryWork dataHolder;
    public final int count;
    public final boolean isEnabled;
    public final w0 transition;
    public final androidx.compose.animation.o exitTransition;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final int changed;
    /**
     * Kept separate from changed and passed as stored, whereas changed is ORed with 1 first.
     */
    public final int defaultFlags;

    public PermissionRequestContent(repositories.GalleryWork dataHolder, int count, boolean isEnabled, w0 transition, androidx.compose.animation.o exitTransition, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onCancel, int changed, int defaultFlags) {
        this.dataHolder = dataHolder;
        this.count = count;
        this.isEnabled = isEnabled;
        this.transition = transition;
        this.exitTransition = exitTransition;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.d.a0(changed | 1);
        kotlin.jvm.functions.Function0 onCancel = this.onCancel;
        int defaultFlags = this.defaultFlags;
        com.meituan.privacy.AppUiUtils.showGalleryWorkCard(this.dataHolder, this.count, this.isEnabled, this.transition, this.exitTransition, this.onDismiss, this.onConfirm, onCancel, composer, changedFlags, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
