/*
 * Decides whether scroll amounts reaching a pager are handed to a PagerScrollState. K and r apply
 * the same test. For a negative c.f or o.c value, the scroller takes the amount when d() is true.
 * For a positive value, it takes it only when the item for the current page, pagerState.i(),
 * reports b() as false and the scroller's b() is true. Taking it means passing a new scroll lambda
 * to E.x on scope and returning the full available amount.
 */
package compose;

import compose.common.PagerScrollState;
import java.util.ArrayList;

public final class PagerNestedScrollConnection implements androidx.compose.ui.input.nestedscroll.a {
    public final PagerScrollState scroller;
    public final io.ktor.http.cio.a scope;
    public final ArrayList items;
    public final androidx.compose.foundation.pager.d pagerState;

    public PagerNestedScrollConnection(PagerScrollState scroller, io.ktor.http.cio.a scope, ArrayList items, androidx.compose.foundation.pager.d pagerState) {
        this.scroller = scroller;
        this.scope = scope;
        this.items = items;
        this.pagerState = pagerState;
    }

    /**
     * Returns available unchanged when a lambda is handed to E.x. Otherwise it returns 0L,
     * including when c.f gives exactly 0.
     */
    @Override
    public final long K(int source, long available) {
        if (androidx.compose.ui.geometry.c.f(available) < 0.0f) {
            if (this.scroller.d()) {
                kotlinx.coroutines.E.x(this.scope, null, null, new ScrollByOffsetXLambda(this.scroller, available), 3);
                return available;
            }
        } else if (androidx.compose.ui.geometry.c.f(available) > 0.0f) {
            int page = this.pagerState.i();
            // items needs an entry at index pagerState.i(); a shorter list throws
            // IndexOutOfBoundsException here.
            if (!((androidx.compose.foundation.lazy.staggeredgrid.y) this.items.get(page)).b() && this.scroller.b()) {
                kotlinx.coroutines.E.x(this.scope, null, null, new ScrollByOffsetYLambda(this.scroller, available), 3);
                return available;
            }
        }
        return 0L;
    }

    @Override
    public final Object r(long consumed, long available, kotlin.coroutines.Continuation continuation) {
        float c = androidx.compose.ui.unit.o.c(available);
        PagerScrollState pagerScrollState = this.scroller;
        io.ktor.http.cio.a scope = this.scope;
        if (c < 0.0f) {
            if (pagerScrollState.d()) {
                kotlinx.coroutines.E.x(scope, null, null, new ScrollByOffsetLambda(pagerScrollState, available), 3);
            } else {
                available = 0;
            }
        } else if (androidx.compose.ui.unit.o.c(available) > 0.0f) {
            int page = this.pagerState.i();
            if (!((androidx.compose.foundation.lazy.staggeredgrid.y) this.items.get(page)).b() && this.scroller.b()) {
                kotlinx.coroutines.E.x(scope, null, null, new ScrollByUnitsLambda(pagerScrollState, available), 3);
            } else {
                available = 0;
            }
        } else {
            available = 0;
        }
        return new androidx.compose.ui.unit.o(available);
    }
}
