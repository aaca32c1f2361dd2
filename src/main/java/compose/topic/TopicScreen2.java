/*
 * Restart lambda for a screen call: n ignores its second argument and calls ...math.N.g with
 * viewState, $loading, title, body, groupByPrefix, onBack and onRefresh in that order. The flags
 * are $$changed with bit 0 set, passed through d.a0.
 */
package compose.topic;

import repositories.TopicDetailDTO;

import viewmodels.HistoryViewModel;

public final class TopicScreen2 implements kotlin.jvm.functions.n {
    public final int $$changed;
    public final boolean $loading;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final HistoryViewModel viewState;
    public final String title;
    public final TopicDetailDTO body;
    public final kotlin.jvm.functions.Function1 groupByPrefix;
    public final kotlin.jvm.functions.Function0 onBack;

    public TopicScreen2(HistoryViewModel viewState, boolean loading, String title, TopicDetailDTO body,
            kotlin.jvm.functions.Function1 groupByPrefix, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh,
            int changed) {
        this.viewState = viewState;
        this.$loading = loading;
        this.title = title;
        this.body = body;
        this.groupByPrefix = groupByPrefix;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.$$changed = changed;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = androidx.compose.runtime.d.a0($$changed | 1);
        kotlin.jvm.functions.Function0 onBack = this.onBack;
        kotlin.jvm.functions.Function0 onRefresh = this.onRefresh;
        // The call order differs from the field order, with onRefresh declared first but passed
        // last. onBack and onRefresh are both Function0, so swapping them would still compile and
        // route the wrong handler.
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.g(viewState, $loading,
                this.title, body, groupByPrefix, onBack, onRefresh, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
