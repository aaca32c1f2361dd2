/*
 * Function0 that answers one page question for a PagerScrollState: kind 0 is true when currentPage
 * is below maxPage, and any other kind is true when currentPage is above 0. For example, page 0 of
 * max 3 gives true for kind 0 and false for kind 1.
 */
package compose.common;

public final class ScrollCheck implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final PagerScrollState state;

    public ScrollCheck(PagerScrollState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PagerScrollState state = this.state;
                if (state.currentPage.i() < state.maxPage.i()) {
                    return true;
                }
                return false;
            }
            default: {
                if (this.state.currentPage.i() > 0) {
                    return true;
                }
                return false;
            }
        }
    }
}
