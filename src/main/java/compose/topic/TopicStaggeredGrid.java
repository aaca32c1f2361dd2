/*
 * Restart lambda for a staggered-grid call: n ignores its second argument and calls ...math.N.c
 * with gridState, contentPadding, nestedScrollConnection, scope and content. Flags come from
 * d.a0(521) on every call. The constructor's changed parameter is not stored, so the flags are the
 * same for every instance.
 */
package compose.topic;

import compose.utils.ItemProvider;

public final class TopicStaggeredGrid implements kotlin.jvm.functions.n {
    public final long contentPadding;
    public final kotlin.jvm.functions.Function1 content;
    public final androidx.compose.foundation.lazy.staggeredgrid.y gridState;
    public final ItemProvider scope;
    public final androidx.compose.ui.input.nestedscroll.a nestedScrollConnection;

    public TopicStaggeredGrid(androidx.compose.foundation.lazy.staggeredgrid.y gridState, long contentPadding,
            androidx.compose.ui.input.nestedscroll.a nestedScrollConnection, ItemProvider scope,
            kotlin.jvm.functions.Function1 content, int changed) {
        this.gridState = gridState;
        this.contentPadding = contentPadding;
        this.nestedScrollConnection = nestedScrollConnection;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = androidx.compose.runtime.d.a0(521);
        ItemProvider scope = this.scope;
        kotlin.jvm.functions.Function1 content = this.content;
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.c(gridState,
                contentPadding, this.nestedScrollConnection, scope, content, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
