/*
 * Composable two-argument function that replays a call to request.a.a with the nine values and the
 * flag word captured at construction. Each call reads the stored fields, rebuilds the flags from
 * the stored changed value and passes the composer supplied by the caller, so the callee gets the
 * same arguments every time.
 */
package compose.common;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class Content implements kotlin.jvm.functions.n {
    public final androidx.compose.ui.q modifier;

    public final float threshold;

    public final androidx.compose.runtime.internal.a background;

    public final androidx.compose.runtime.internal.a foreground;

    /**
     * Passed on by reference to the callee; nothing in this class reads or changes it.
     */
    public final LinkedHashMap items;

    public final kotlin.jvm.functions.Function1 onPageChange;

    public final androidx.compose.foundation.pager.d pagerState;

    public final androidx.compose.runtime.internal.a content;

    public final kotlin.jvm.functions.n pageContent;

    public final int changed;

    public Content(androidx.compose.ui.q modifier, float threshold, androidx.compose.runtime.internal.a background, androidx.compose.runtime.internal.a foreground, LinkedHashMap items, kotlin.jvm.functions.Function1 onPageChange, androidx.compose.foundation.pager.d pagerState, androidx.compose.runtime.internal.a content, kotlin.jvm.functions.n pageContent, int changed) {
        this.modifier = modifier;
        this.threshold = threshold;
        this.background = background;
        this.foreground = foreground;
        this.items = items;
        this.onPageChange = onPageChange;
        this.pagerState = pagerState;
        this.content = content;
        this.pageContent = pageContent;
        this.changed = changed;
    }

    @Override
    public final Object n(Object rawComposer, Object rawChanged) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) rawComposer;
        ((Integer) rawChanged).intValue();
        // The stored flag word has bit 0x1 set before a0 runs, e.g. a stored 4 becomes 5;
        // rawChanged is cast to Integer and discarded, so a non-Integer argument throws.
        int changed = androidx.compose.runtime.d.a0(this.changed | 0x1);
        androidx.compose.runtime.internal.a background = this.background;
        androidx.compose.runtime.internal.a foreground = this.foreground;
        LinkedHashMap items = this.items;
        androidx.compose.runtime.internal.a content = this.content;
        kotlin.jvm.functions.n pageContent = this.pageContent;
        com.meituan.android.common.locate.repo.request.a.a(this.modifier, this.threshold, background, foreground, items, this.onPageChange, this.pagerState, content, pageContent, composer, changed);
        return Unit.INSTANCE;
    }
}
