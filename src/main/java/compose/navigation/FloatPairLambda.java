/*
 * Stores a width, a q, two long values, a radius and an elevation. On each call of n it passes
 * them in that order to a.b, followed by the p from the first argument and d.a0(196657), and
 * returns Unit.
 */
package compose.navigation;

import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class FloatPairLambda implements n {
    public final float width;

    public final q modifier;

    public final long background;

    public final long border;

    public final float radius;

    public final float elevation;

    public FloatPairLambda ( final float width, final q modifier, final long background, final long border, final float radius, final float elevation, final int defaultFlags ) {
        this.width = width;
        this.modifier = modifier;
        this.background = background;
        this.border = border;
        this.radius = radius;
        this.elevation = elevation;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer ) {
        // A wrong argument type throws ClassCastException; a null second argument throws
        // NullPointerException at getClass.
        p composer = ( p ) containerBoxScope;
        (( Integer ) integer).getClass();
        final int updateChangedFlags = androidx.compose.runtime.d.a0( 196657 );
        // radius and elevation are copied into locals while the other four values are read
        // straight from fields; all six are final, so a.b receives the constructor's values either
        // way.
        float radius = this.radius;
        float elevation = this.elevation;
        io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.a.b( width, modifier, background, border, radius, elevation, composer, updateChangedFlags );
        return Unit.INSTANCE;
    }
}
