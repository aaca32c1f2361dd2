/*
 * Wraps one no-argument content lambda and, on each call of n, hands it with the cast first
 * argument to one of four targets: h.a, a.f, e.c or N.d. The mode fixed at construction chooses
 * the target, and it never changes, so one instance always takes the same branch.
 */
package compose;

public final class ComposableDispatcher implements kotlin.jvm.functions.n {
    public final int mode;
    public final kotlin.jvm.functions.Function0 content;

    /**
     * The mode comes from the second parameter, not the first, so callers must pass it in that
     * position.
     */
    public ComposableDispatcher(int i, int mode, kotlin.jvm.functions.Function0 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        // Modes 0, 1 and 2 pick explicit targets, and any other value, negative ones included,
        // reaches N.d. Only mode 0 passes a0(7) instead of a0(1).
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                int a0 = androidx.compose.runtime.d.a0(7);
                org.slf4j.helpers.h.a(this.content, composer, a0);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                com.sankuai.meituan.location.collector.utils.a.f(this.content, composer2, androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.p composer3 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.c(this.content, composer3, androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer4 = (androidx.compose.runtime.p) obj;
                ((Number) obj2).intValue();
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.d(this.content, composer4, androidx.compose.runtime.d.a0(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
