/*
 * Captures twelve values and, on each n call, hands them to N.h in constructor order before
 * returning Unit. Two positions differ: changed is replaced by d.a0(changed | 1), and the composer
 * goes just before it. This leaves cssClass as the final argument, after the composer and flags.
 */
package compose.workflow;

import androidx.compose.runtime.p;

import com.meituan.android.common.kitefly.N;

import java.util.Map;

import kotlin.Unit;

import models.Workflow;

import viewmodels.HistoryViewModel;

/** Restart lambda that re-invokes the composable with the captured arguments. */
public final class ItemScreen implements kotlin.jvm.functions.n {

    public final Workflow model;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final String btnText;
    public final Map extras;
    public final androidx.compose.runtime.internal.a startContent;
    public final androidx.compose.runtime.internal.a endContent;
    public final HistoryViewModel viewModel;
    public final int changed;
    /**
     * cssClass is passed as the last argument of N.h, after the composer and the derived flags,
     * not next to changed.
     */
    public final int cssClass;

    public ItemScreen(Workflow model, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick,
        kotlin.jvm.functions.Function1 onChange, String btnText, Map extras, androidx.compose.runtime.internal.a startContent,
        androidx.compose.runtime.internal.a endContent, HistoryViewModel viewModel, int changed, int cssClass) {
        this.model = model;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.btnText = btnText;
        this.extras = extras;
        this.startContent = startContent;
        this.endContent = endContent;
        this.viewModel = viewModel;
        this.changed = changed;
        this.cssClass = cssClass;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        p composer = (p) composerArg;
        ((Integer) changedArg).intValue();
        // ORing in 1 sets bit 0 whatever the constructor received, so changed 0 yields d.a0(1) and
        // changed 4 yields d.a0(5).
        int a0 = androidx.compose.runtime.d.a0(this.changed | 1);
        String str = this.btnText;
        Map extras = this.extras;
        androidx.compose.runtime.internal.a startContent = this.startContent;
        androidx.compose.runtime.internal.a endContent = this.endContent;
        HistoryViewModel viewModel = this.viewModel;
        int cssClass = this.cssClass;
        N.h(this.model, this.enabled, this.onClick, this.onLongClick, this.onChange, str, extras, startContent, endContent, viewModel, composer, a0, cssClass);
        return Unit.INSTANCE;
    }
}
