/*
 * A shared, stateless n body that renders nothing and only inspects the flag bits.
 */
package compose.video;

import androidx.compose.runtime.p;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class EmptyContentLambda implements n {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    @Override
    public final Object n(Object arg, Object changedArg) {
        p composer = (p) arg;
        int changed = ((Number) changedArg).intValue();
        // composer.N() runs only when the low two bits equal 2 and composer.z() is true. For
        // example, changed 6 gives 6 & 3 = 2, while changed 7 gives 3 and skips the call.
        if ((changed & 3) == 2 && composer.z()) {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
