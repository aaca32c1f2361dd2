/*
 * Captures a PostOwner, a color, an enabled flag, a Function1 and a SearchViewModel. On each call
 * of n it forwards them unchanged to t.c, together with the p passed as the first argument and the
 * value d.a0 returns for 1, and then returns Unit.
 */
package compose.navigation;

import androidx.compose.runtime.p;

import com.xiaomi.mipush.sdk.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;

import unnamed.PostOwner;

import viewmodels.SearchViewModel;

/**
 * All fields are public final and set once in the constructor, so every call of n forwards the
 * same five values.
 */
public final class ConfigLambda implements n {
    public final PostOwner state;

    public final long color;

    public final boolean enabled;

    public final Function1 onClick ;

    public final SearchViewModel viewModel;

    public ConfigLambda (final PostOwner state, final long color, final boolean enabled, final Function1 onClick, final SearchViewModel viewModel, final int defaultFlags) {
        this.state = state;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer ) {
        // The first argument must be a p and the second an Integer, or the cast throws
        // ClassCastException; a null Integer makes getClass throw NullPointerException, and only
        // its type matters.
        p composer = (p) containerBoxScope;
        ( (Integer) integer ).getClass();
        final int updateChangedFlags = androidx.compose.runtime.d.a0( 1 );

        t.c( state, color, enabled, onClick, viewModel, composer, updateChangedFlags );
        return Unit.INSTANCE;
    }
}
