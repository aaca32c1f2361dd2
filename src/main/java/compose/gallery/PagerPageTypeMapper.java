/*
 * Maps a page argument to a tab, ignoring the argument itself apart from requiring a non-null
 * Integer, and reading pagerState.i() instead. Kind 1 always returns PersonalTab.PUBLIC_WORKS,
 * though it still calls i(). Every other kind returns TabHelper.tabForPage of that value.
 */
package compose.gallery;

public final class PagerPageTypeMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.foundation.pager.d pagerState;

    public PagerPageTypeMapper(androidx.compose.foundation.pager.d pagerState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object page) {
        ((Integer) page).getClass();
        switch (this.kind) {
            case 0:
                return com.sankuai.meituan.kernel.net.tunnel.TabHelper.tabForPage(this.pagerState.i());
            case 1:
                this.pagerState.i();
                return compose.personal.PersonalTab.PUBLIC_WORKS;
            default:
                return com.sankuai.meituan.kernel.net.tunnel.TabHelper.tabForPage(this.pagerState.i());
        }
    }
}
