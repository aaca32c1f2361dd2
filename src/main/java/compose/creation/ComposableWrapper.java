/*
 * Captures the arguments for one composable call that takes a TextInputState and replays that call
 * when invoked with a composer, giving callers a Function2 they can hand to composition.
 */
package compose.creation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import viewmodels.TextInputState;

public final class ComposableWrapper implements Function2 {
    public final boolean enabled;
    public final String label;
    public final int flags;
    public final TextInputState viewModel;
    public final androidx.compose.ui.q modifier;
    public final androidx.compose.runtime.internal.a content;

    /**
     * Each stored value is forwarded at invoke time in the same order it arrives here: enabled,
     * label, flags, viewModel, modifier, content.
     */
    public ComposableWrapper(boolean enabled, String label, int flags, TextInputState viewModel, androidx.compose.ui.q modifier, androidx.compose.runtime.internal.a content, int changed) {
        this.enabled = enabled;
        this.label = label;
        this.flags = flags;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerObject;
        // The flags given to the callee come from a fixed constant passed through d.a0, not from
        // the changed argument of invoke.
        int updateChangedFlags = androidx.compose.runtime.d.a0(196609);
        com.meituan.android.yoda.monitor.report.a.f(this.enabled, this.label, this.flags, this.viewModel, this.modifier, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
