/*
 * Stores a label, a Function1, a long duration and a q value. On each n(composer, changed) call it
 * hands those four values to f.f, along with the composer and the result of d.a0(1), then returns
 * Unit.
 */
package compose.web;

import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import com.android.meituan.multiprocess.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;

/** Restart lambda that re-invokes the composable with the captured arguments. */
public final class WebContent implements n {

    public final String label;
    public final Function1 action;
    public final long duration;
    public final q modifier;

    public WebContent(String label, Function1 action, long duration, q modifier, int changed) {
        this.label = label;
        this.action = action;
        this.duration = duration;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        p composer = (p) composerArg;
        ((Integer) changedArg).intValue();
        // The flags given to f.f come from the literal 1 through d.a0, whatever value changedArg
        // holds.
        int a0 = androidx.compose.runtime.d.a0(1);
        long duration = this.duration;
        q modifier = this.modifier;
        f.f(this.label, this.action, duration, modifier, composer, a0);
        return Unit.INSTANCE;
    }
}
