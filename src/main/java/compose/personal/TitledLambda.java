/*
 * Holds a Callback, a title, a subtitle, a visibility flag and two Function0 values. On each call
 * of n it passes them in that order to b.a, followed by the p from the first argument and
 * d.a0(1572871), and returns Unit.
 */
package compose.personal;

import androidx.compose.runtime.d;
import androidx.compose.runtime.p;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.n;

import viewmodels.Callback;

public final class TitledLambda implements n {
    public final Callback viewModel;

    public final String title;

    public final String subtitle;

    public final boolean isVisible;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    /**
     * The six stored values are final and reused unchanged on every call of n.
     */
    public TitledLambda (final Callback viewModel, final String title, final String subtitle, final boolean isVisible, final Function0 onConfirm, final Function0 onDismiss, final int defaultFlags) {
        this.viewModel = viewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.isVisible = isVisible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer) {
        // A wrong argument type throws ClassCastException, and a null second argument throws
        // NullPointerException at getClass.
        p composer = ( p ) containerBoxScope;
        (( Integer ) integer).getClass();
       final int updateChangedFlags = d.a0(1572871);
        // Only subtitle, onConfirm and onDismiss go through locals. viewModel, title and isVisible
        // are read from their final fields, so b.a gets the same values by either route.
        String subtitle = this.subtitle;
        final Function0 onConfirm = this.onConfirm;
        final Function0 onDismiss = this.onDismiss;

        b.a( viewModel, title, subtitle, isVisible, onConfirm, onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
