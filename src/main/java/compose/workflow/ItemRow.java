/*
 * Captures a Workflow, a UserInfo, an index, three callbacks and a changed int. On each n call it
 * forwards all of them to N.j together with the composer and derived flags, then returns Unit.
 */
package compose.workflow;

import androidx.compose.runtime.p;

import com.meituan.android.common.kitefly.N;

import kotlin.Unit;

import models.UserInfo;
import models.Workflow;

/** Restart lambda that re-invokes the composable with the captured arguments. */
public final class ItemRow implements kotlin.jvm.functions.n {

    public final Workflow model;
    public final UserInfo item;
    public final int index;
    public final kotlin.jvm.functions.Function0 content;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Constructor flags are kept here, and n ORs in 1 before passing the result through d.a0.
     */
    public final int changed;

    public ItemRow(Workflow model, UserInfo item, int index, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function1 onSelect,
        kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.model = model;
        this.item = item;
        this.index = index;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        p composer = (p) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on: for example, changed 6 becomes 7 before d.a0, and changed 7 stays 7.
        int a0 = androidx.compose.runtime.d.a0(this.changed | 1);
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        // Argument order must match N.j, with content sitting between index and onSelect.
        N.j(this.model, this.item, this.index, this.content, onSelect, onDismiss, composer, a0);
        return Unit.INSTANCE;
    }
}
