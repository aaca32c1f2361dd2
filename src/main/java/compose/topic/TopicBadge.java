/*
 * Restart lambda for a badge call: n ignores its second argument and calls ...math.N.i with the
 * stored viewModel, color and onClick, the composer, and $$changed with bit 0 set, passed through
 * androidx.compose.runtime.d.a0.
 */
package compose.topic;

import viewmodels.TopicViewModel;

public final class TopicBadge implements kotlin.jvm.functions.n {
    public final int $$changed;
    public final long color;
    public final TopicViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onClick;

    public TopicBadge(TopicViewModel viewModel, long color, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.viewModel = viewModel;
        this.color = color;
        this.onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is OR-ed in before d.a0, so it is present whatever the constructor received.
        int updatedFlags = androidx.compose.runtime.d.a0($$changed | 1);
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.i(viewModel, color,
                onClick, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
