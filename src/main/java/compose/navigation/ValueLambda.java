/*
 * Keeps a PostOwner, a color and a changed-flags int. On each call of n it passes the first two,
 * the p from the first argument, and d.a0 of the flags with bit 0 set, to t.f.
 */
package compose.navigation;

import androidx.compose.runtime.p;

import com.xiaomi.mipush.sdk.t;

import kotlin.Unit;
import kotlin.jvm.functions.n;

import unnamed.PostOwner;

public final class ValueLambda implements n {
    public final PostOwner state;

    public final long color;
    public final int changedFlags;

    public ValueLambda ( final PostOwner state, final long color, final int changedFlags ) {
        this.state = state;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer ) {
        // The cast and intValue throw ClassCastException for a non-Integer and
        // NullPointerException for null; the unboxed value is discarded.
        p composer = (p) containerBoxScope;
        ( (Integer) integer ).intValue();
        // For example, changedFlags 2 becomes 3, and 3 stays 3.
        final int updateChangedFlags = androidx.compose.runtime.d.a0( this.changedFlags | 1 );

        t.f( state, color, composer, updateChangedFlags );
        return Unit.INSTANCE;
    }
}
