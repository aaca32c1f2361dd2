/*
 * Holds five values and a kind, and on n makes one of two composable calls with them plus the
 * composition argument. Kind 0 reads the fields as a haze state, a Long, a flag and two functions.
 * Every other kind reads the same five fields as three Strings, a Function1 and a boolean. Because
 * the fields are typed Object, a mismatch between kind and stored values shows up only as a
 * ClassCastException when n runs.
 */
package compose.gallery;

public final class ComposableDispatcher implements kotlin.jvm.functions.n {

    public final int kind;
    public final java.lang.Object value;
    public final java.lang.Object source;
    public final boolean flag;
    public final java.lang.Object label;
    public final java.lang.Object extra;

    /**
     * changed is not stored; each branch of n passes a fixed constant through a0 instead.
     */
    public ComposableDispatcher(java.lang.Object hazeState, java.lang.Object source, boolean flag, java.lang.Object label,
                                java.lang.Object affordance, int changed, int kind) {
        this.kind = kind;
        this.value = hazeState;
        this.source = source;
        this.flag = flag;
        this.label = label;
        this.extra = affordance;
    }

    public java.lang.Object n(java.lang.Object composer, java.lang.Object changed) {
        final androidx.compose.runtime.p p = (androidx.compose.runtime.p) composer;
        final int changedFlags = ((java.lang.Integer) changed).intValue();


        switch (this.kind) {
            case 0:
                final int updated = androidx.compose.runtime.d.a0(7);

                com.sankuai.meituan.kernel.net.tunnel.b.i(
                        (dev.chrisbanes.haze.i) this.value,
                        (java.lang.Long) this.source,
                        this.flag,
                        (kotlin.jvm.functions.n) this.label,
                        (kotlin.jvm.functions.Function0) this.extra, p, updated);

                return kotlin.Unit.INSTANCE;

            // Any kind other than 0 lands here, so value must hold a String and source a
            // Function1.
            default:
                final int i = androidx.compose.runtime.d.a0(1);

                java.lang.String str = (java.lang.String) this.value;
                kotlin.jvm.functions.Function1 onLoadingUpdate = (kotlin.jvm.functions.Function1) this.source;
                final boolean isLoading = this.flag;
                final java.lang.String label = (java.lang.String) this.label;
                final java.lang.String extended = (java.lang.String) this.extra;

                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.d(str, onLoadingUpdate, isLoading, label, extended, p, i);
                return kotlin.Unit.INSTANCE;
        }

    }
}
