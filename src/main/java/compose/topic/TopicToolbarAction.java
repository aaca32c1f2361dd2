/*
 * Restart lambda for a toolbar action call: n calls ...math.N.a with the six stored values and
 * flags from d.a0(7). The constructor's changed argument is not stored.
 */
package compose.topic;

public final class TopicToolbarAction implements kotlin.jvm.functions.n {
    public final boolean enabled;
    public final boolean $visible;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onLongClick;
    public final float elevation;
    public final long origin;

    public TopicToolbarAction(boolean enabled, boolean visible, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onLongClick, float elevation, long origin, int changed) {
        this.enabled = enabled;
        this.$visible = visible;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.elevation = elevation;
        this.origin = origin;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = androidx.compose.runtime.d.a0(7);
        float elevation = this.elevation;
        long origin = this.origin;
        boolean enabled = this.enabled;
        boolean visible = this.$visible;
        // N.a takes elevation, flags, origin, composer, onClick, onLongClick, enabled and visible,
        // an order unlike the constructor's. The two Function0 values and the two booleans could
        // each be swapped without a compile error.
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N.a(elevation, updatedFlags,
                origin, composer, this.$onClick, $onLongClick, enabled, visible);
        return kotlin.Unit.INSTANCE;
    }
}
