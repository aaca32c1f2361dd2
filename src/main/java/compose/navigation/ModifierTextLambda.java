/*
 * Holds a q, a text and two int flag values. On each call of n it hands the q, the text, the p
 * from the first argument, d.a0 of the stored changedFlags with bit 0 set, and the stored
 * defaultFlags to d.b.
 */
package compose.navigation;

import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import kotlin.Unit;
import kotlin.jvm.functions.n;

public final class ModifierTextLambda implements n {
    public final q modifier;

    public final String text;

    public final int changedFlags;

    /**
     * Unlike changedFlags, this value is passed to d.b as it is, without going through d.a0.
     */
    public final int defaultFlags;

    public ModifierTextLambda ( final q modifier, final String text, final int changedFlags, final int defaultFlags ) {
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer ) {
        p composer = (p) containerBoxScope;
        ( (Integer) integer ).getClass();
        // ORing with 1 turns the lowest bit on without clearing any other bit: a stored 0 gives 1,
        // 6 gives 7, and 7 stays 7.
        final int updateChangedFlags = androidx.compose.runtime.d.a0( this.changedFlags | 1 );
        String text = this.text;
        int defaultFlags = this.defaultFlags;

        com.sankuai.meituan.skyeye.library.core.d.b( modifier, text, composer, updateChangedFlags, defaultFlags );
        return Unit.INSTANCE;
    }
}
