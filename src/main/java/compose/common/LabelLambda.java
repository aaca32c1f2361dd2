/*
 * Composable two-argument function that forwards a stored modifier, label and click action to c.d
 * together with the composer. The stored count is passed unchanged as the last argument, after the
 * derived flags.
 */
package compose.common;

import kotlin.Unit;

public final class LabelLambda implements kotlin.jvm.functions.n {
    public final androidx.compose.ui.q modifier;

    public final String label;

    public final kotlin.jvm.functions.Function0 onClick;

    public final int flags;

    public final int count;

    public LabelLambda(androidx.compose.ui.q modifier, String label, kotlin.jvm.functions.Function0 onClick, int flags, int count) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        kotlin.jvm.functions.Function0 callback;
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
        ((Integer) rawChanged).intValue();
        // flags has bit 0x1 set before a0 runs, so a stored 0 arrives as a0(1); rawChanged matters
        // only for its Integer cast.
        int changed = androidx.compose.runtime.d.a0(this.flags | 0x1);
        callback = this.onClick;
        com.huawei.secure.android.common.ssl.util.c.d(this.modifier, this.label, callback, composer, changed, this.count);
        return Unit.INSTANCE;
    }
}
