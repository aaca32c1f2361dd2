/*
 * Composable two-argument function that forwards seven stored values (callback, modifier, label,
 * style, minWidth, maxWidth and contentColor) plus the composer to f.c. Nothing is computed from
 * them; they are passed in constructor order.
 */
package compose.adaptive;

import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class ContentLambda implements n {
    public final kotlin.jvm.functions.Function1 callback;

    public final androidx.compose.ui.n modifier;

    public final String label;

    public final AdaptiveStyle style;

    public final long minWidth;

    public final long maxWidth;

    public final androidx.compose.runtime.internal.a contentColor;

    public ContentLambda(kotlin.jvm.functions.Function1 callback, androidx.compose.ui.n modifier, String label, AdaptiveStyle style, long minWidth, long maxWidth, androidx.compose.runtime.internal.a contentColor, int i) {
        this.callback = callback;
        this.modifier = modifier;
        this.label = label;
        this.style = style;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.contentColor = contentColor;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        p composer = (p) rawComposer;
        ((Integer) rawChanged).intValue();
        // The flag word is fixed: a0 is applied to the constant 1572865, so every call sends the
        // same value no matter what rawChanged held.
        int changed = androidx.compose.runtime.d.a0(1572865);
        String label = this.label;
        AdaptiveStyle style = this.style;
        androidx.compose.runtime.internal.a contentColor = this.contentColor;
        com.android.meituan.multiprocess.f.c(this.callback, this.modifier, label, style, this.minWidth, this.maxWidth, contentColor, composer, changed);
        return Unit.INSTANCE;
    }
}
