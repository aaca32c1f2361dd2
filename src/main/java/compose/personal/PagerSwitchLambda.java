/*
 * Serves two different calls through one class: the mode value fixed by the chosen constructor
 * decides whether n forwards to e.f or to e.e. Both paths share the pagerState, label, onClick,
 * content and the two transition fields. The item and data fields are typed Object and hold a q
 * and a LinkedHashMap in mode 1, or a y and a TabViewModel in mode 0. The casts in n rely on that
 * pairing, so any change to a constructor must keep mode and the types stored in item and data in
 * step, or n throws ClassCastException.
 */
package compose.personal;

import androidx.compose.animation.o;
import androidx.compose.animation.w0;
import androidx.compose.foundation.lazy.staggeredgrid.y;
import androidx.compose.foundation.pager.d;
import androidx.compose.runtime.p;
import androidx.compose.ui.q;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.e;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.n;

import viewmodels.TabViewModel;

public final class PagerSwitchLambda implements n {
    /**
     * Set only by the constructors, to 1 or 0; n sends any value other than 0 down the e.f path.
     */
    public final int mode;

    public final d pagerState;

    public final String label;

    public final Function0 onClick;

    public final Function1 content;

    public final w0 enterTransition;

    public final o exitTransition;

    /**
     * Holds a q in mode 1 and a y in mode 0; n casts it back to match the mode.
     */
    public final Object item;

    /**
     * Holds a LinkedHashMap of icons in mode 1 and a TabViewModel in mode 0, cast back in n the
     * same way as item.
     */
    public final Object data;

    public PagerSwitchLambda (final q modifier, final d pagerState, final String label, final LinkedHashMap icons, final Function0 onClick, final Function1 content, final w0 enterTransition, final o exitTransition, final int defaultFlags) {
        this.mode = 1;
        this.item = modifier;
        this.pagerState = pagerState;
        this.label = label;
        this.data = icons;
        this.onClick = onClick;
        this.content = content;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
    }

    public PagerSwitchLambda (final d pagerState, final String label, final Function0 onClick, final Function1 content, final w0 enterTransition, final o exitTransition, final y item, final TabViewModel data, final int defaultFlags) {
        this.mode = 0;
        PersonalTab tab = PersonalTab.PUBLIC_WORKS;
        this.pagerState = pagerState;
        this.label = label;
        this.onClick = onClick;
        this.content = content;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.item = item;
        this.data = data;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n ( final Object containerBoxScope, final Object integer ) {
        // Both branches return this same Unit instance.
        Object productSnapshotId = Unit.INSTANCE;
        int updateChangedFlags;
        Object itemsIndexed;

        p composer;

        switch ( this.mode ) {
            // Mode 1 path: item becomes a q and data a LinkedHashMap, and e.f receives the q
            // first, then the icons right after label, ending with the p and d.a0(7).
            default:
                composer = ( p ) containerBoxScope;
                ( ( Integer ) integer ).getClass();
                updateChangedFlags = androidx.compose.runtime.d.a0( 7 );
                itemsIndexed = this.item;
                LinkedHashMap icons = (LinkedHashMap) this.data;
                w0 lazyListScope = this.enterTransition;
                o baseColor = this.exitTransition;

                e.f( ( q ) itemsIndexed, pagerState, label, icons, onClick, content, lazyListScope, baseColor, composer, updateChangedFlags );
                return productSnapshotId;
            // Mode 0 path: item becomes a y and data a TabViewModel. These two come after the
            // shared fields in the call to e.e, followed by the p and d.a0(16777217).
            case 0 /*0*/:
                p composer1 = ( p ) containerBoxScope;
                ( (Integer) integer ).getClass();
                final int updateChangedFlags1 = androidx.compose.runtime.d.a0( 16777217 );
                PersonalTab tab = PersonalTab.PUBLIC_WORKS;

                y gridItem = (y) this.item;

                e.e( pagerState, label, onClick, content, enterTransition, exitTransition, gridItem, ( TabViewModel ) this.data, composer1, updateChangedFlags1 );
                return productSnapshotId;
        }


    }
}
