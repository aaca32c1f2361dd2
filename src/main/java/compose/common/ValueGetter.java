/*
 * Function0 that reads a page value from a ScrollSemanticsNode's scrollState as a Float: kind 0
 * gives currentPage and any other kind gives maxPage, so page 2 becomes 2.0f.
 */
package compose.common;

public final class ValueGetter implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final ScrollSemanticsNode state;

    public ValueGetter(ScrollSemanticsNode state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf((float) this.state.scrollState.currentPage.i());
            default:
                return Float.valueOf((float) this.state.scrollState.maxPage.i());
        }
    }
}
