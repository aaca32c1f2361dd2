/*
 * Holds a primary and a secondary no-argument action and, when invoked with a composer, passes
 * both on to one of four composable functions selected by mode, so a screen can hand the pair to
 * composition as a single Function2.
 */
package compose.creation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDualAction implements Function2 {
    public final int mode;
    public final Function0 primary;
    public final Function0 secondary;

    /**
     * Only mode is kept from the int arguments; in every forwarded call primary goes first and
     * secondary second.
     */
    public ComposableDualAction(int changed, int mode, Function0 primary, Function0 secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        int mode = this.mode;
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerObject;
        // Each mode forwards both actions to a different two-button composable
        switch (mode) {
            // Modes 0, 1 and any value above 2 give d.a0 the constant 7; mode 2 gives it 1.
            case 0:
                com.meituan.android.common.unionid.oneid.appid.c.a(this.primary, this.secondary, composer, androidx.compose.runtime.d.a0(7));
                return Unit.INSTANCE;
            case 1:
                com.sankuai.meituan.kernel.net.tunnel.b.M(this.primary, this.secondary, composer, androidx.compose.runtime.d.a0(7));
                return Unit.INSTANCE;
            case 2:
                com.sankuai.meituan.location.collector.utils.j.f(this.primary, this.secondary, composer, androidx.compose.runtime.d.a0(1));
                return Unit.INSTANCE;
            default:
                io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e.B(this.primary, this.secondary, composer, androidx.compose.runtime.d.a0(7));
                return Unit.INSTANCE;
        }
    }
}
