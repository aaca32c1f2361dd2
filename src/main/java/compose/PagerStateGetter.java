/*
 * Returns pagerState.i() on each invoke, calling it again every time rather than keeping an
 * earlier result. classId has no effect, since the switch has only a default branch.
 */
package compose;

public final class PagerStateGetter implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.foundation.pager.d pagerState;

    public final int classId;

    public PagerStateGetter(final androidx.compose.foundation.pager.d pagerState, final int classId) {
        this.classId = classId;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                return this.pagerState.i();
            }
        }
    }
}
