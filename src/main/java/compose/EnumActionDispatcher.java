/*
 * Turns a MineSection value into an action when invoked. Ordinal 0 calls onFirst, and ordinal 2
 * calls onThird. Ordinal 1 builds an effect from pagerState and items and hands it with scope to
 * E.x, and any other ordinal throws. classId only picks which effect class ordinal 1 builds:
 * ScrollPagerToAllWorks for 0, ScrollPagerToAllWorksCopy for anything else.
 */
package compose;

import java.util.List;

public final class EnumActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final compose.Mine.MineSection action;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final io.ktor.http.cio.a scope;
    public final kotlin.jvm.functions.Function0 onThird;
    public final androidx.compose.foundation.pager.d pagerState;
    /**
     * Read only for ordinal 1, together with scope and pagerState. For ordinals 0 and 2, these
     * three fields are not touched.
     */
    public final List items;

    public final int classId;

    public EnumActionDispatcher(final compose.Mine.MineSection action, final kotlin.jvm.functions.Function0 onFirst, final io.ktor.http.cio.a scope, final kotlin.jvm.functions.Function0 onThird, final androidx.compose.foundation.pager.d pagerState, final List items, final int classId) {
        this.classId = classId;
        this.action = action;
        this.onFirst = onFirst;
        this.scope = scope;
        this.onThird = onThird;
        this.pagerState = pagerState;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                final int ordinal = this.action.ordinal();
                if (ordinal == 0) {
                    this.onFirst.invoke();
                } else if (ordinal == 1) {
                    final io.ktor.http.cio.a scope = this.scope;
                    final androidx.compose.foundation.pager.d pagerState = this.pagerState;
                    final List items = this.items;
                    final ScrollPagerToAllWorksCopy scrollPagerToAllWorksCopy = new ScrollPagerToAllWorksCopy(pagerState, items);
                    // The value returned by E.x is discarded, and invoke returns Unit either way.
                    kotlinx.coroutines.E.x(scope, null, null, scrollPagerToAllWorksCopy, 3);
                } else {
                    // An ordinal above 2 means the MineSection value has no branch here. A
                    // constant added to that enum needs its own branch in both switch arms, or it
                    // reaches this throw.
                    if (ordinal != 2) {
                        throw new androidx.fragment.app.E(0);
                    }
                    this.onThird.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }

            case 0: {
                final int ordinal = this.action.ordinal();
                if (ordinal == 0) {
                    this.onFirst.invoke();
                } else if (ordinal == 1) {
                    final io.ktor.http.cio.a scope = this.scope;
                    final androidx.compose.foundation.pager.d pagerState = this.pagerState;
                    final List items = this.items;
                    final ScrollPagerToAllWorks scrollPagerToAllWorks = new ScrollPagerToAllWorks(pagerState, items);
                    kotlinx.coroutines.E.x(scope, null, null, scrollPagerToAllWorks, 3);
                } else {
                    if (ordinal != 2) {
                        throw new androidx.fragment.app.E(0);
                    }
                    this.onThird.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
