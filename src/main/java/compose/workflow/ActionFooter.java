/*
 * Captures a HistoryViewModel, a j0 padding value and two Function1 callbacks. When invoked
 * through n with a composer, it passes them to a.c along with that composer and the flags from
 * d.a0(1), then returns Unit. The kind field selects a switch branch, but each branch reads the
 * same fields and makes the same call with the same arguments, so the result does not depend on
 * kind.
 */
package compose.workflow;

import androidx.compose.foundation.layout.j0;
import androidx.compose.runtime.p;

import kotlin.Unit;

import viewmodels.HistoryViewModel;

/** Restart lambda that re-invokes the composable with the captured arguments. */
public final class ActionFooter implements kotlin.jvm.functions.n {

    public final int kind;
    public final HistoryViewModel viewModel;
    public final j0 padding;
    public final kotlin.jvm.functions.Function1 content;
    public final kotlin.jvm.functions.Function1 footer;

    public ActionFooter(HistoryViewModel viewModel, j0 padding, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function1 footer, int inc, int factor) {
        // kind holds the last constructor argument, factor.
        this.kind = factor;
        this.viewModel = viewModel;
        this.padding = padding;
        this.content = content;
        this.footer = footer;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        // Cases 0, 1 and default differ only in which fields are first copied into locals, so
        // giving one kind its own behaviour means editing its matching case.
        switch (this.kind) {
            case 0: {
                p composer = (p) composerArg;
                ((Integer) changedArg).intValue();
                // d.a0 receives the literal 1, so the flags never reflect changedArg or any
                // constructor argument.
                int a0 = androidx.compose.runtime.d.a0(1);
                HistoryViewModel viewModel = this.viewModel;
                kotlin.jvm.functions.Function1 content = this.content;
                kotlin.jvm.functions.Function1 footer = this.footer;
                com.meituan.android.common.locate.repo.request.a.c(viewModel, this.padding, content, footer, composer, a0);
                return Unit.INSTANCE;
            }
            case 1: {
                p composer = (p) composerArg;
                ((Integer) changedArg).intValue();
                int a0 = androidx.compose.runtime.d.a0(1);
                HistoryViewModel viewModel = this.viewModel;
                kotlin.jvm.functions.Function1 content = this.content;
                kotlin.jvm.functions.Function1 footer = this.footer;
                com.meituan.android.common.locate.repo.request.a.c(viewModel, this.padding, content, footer, composer, a0);
                return Unit.INSTANCE;
            }
            default: {
                p composer = (p) composerArg;
                ((Integer) changedArg).intValue();
                int a0 = androidx.compose.runtime.d.a0(1);
                kotlin.jvm.functions.Function1 content = this.content;
                kotlin.jvm.functions.Function1 footer = this.footer;
                com.meituan.android.common.locate.repo.request.a.c(this.viewModel, this.padding, content, footer, composer, a0);
                return Unit.INSTANCE;
            }
        }
    }
}
