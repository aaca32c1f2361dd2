/*
 * Captures three booleans and a Function0. On each call of n it passes them in constructor order
 * to b.f, with the p from the first argument and d.a0(1), and returns Unit.
 */
package compose.personal;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.n;

public final class FlagsLambda implements n {
    public final boolean enabled;

    public final boolean checked;
    public final boolean pressed;

    public final Function0 onToggle;

    public FlagsLambda (final boolean enabled, final boolean checked, final boolean pressed, final Function0 onToggle, final int defaultFlags) {
        this.enabled = enabled;
        this.checked = checked;
        this.pressed = pressed;
        this.onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer) {
        // A wrong argument type throws ClassCastException, and a null second argument throws
        // NullPointerException at getClass.
        p composer = ( p ) containerBoxScope;
        (( Integer ) integer).getClass();
        int updateChangedFlags = d.a0(1);
        // pressed and onToggle are copied to locals while enabled and checked are read from
        // fields; all four are final, so b.f always sees the constructor's values.
        final boolean pressed = this.pressed;
        final Function0 onToggle = this.onToggle;

        b.f( enabled, checked, pressed, onToggle, composer, updateChangedFlags );
        return Unit.INSTANCE;
    }
}
