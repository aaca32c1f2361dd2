/*
 * Callback that refreshes an ItemProvider only while a shared shownState has not been set: it
 * stores TRUE first and then calls refresh. Kind 0 tests the state through serviceloader.b.e, and
 * any other kind reads it directly as a Boolean.
 */
package compose.message;

import androidx.compose.runtime.Z;

import compose.utils.ItemProvider;

import kotlin.Unit;

public final class ShowOnceAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ItemProvider viewModel;
    public final Z shownState;

    public ShowOnceAction(ItemProvider viewModel, Z shownState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Z z = this.shownState;
                if (!com.sankuai.meituan.serviceloader.b.e(z)) {
                    // The flag is set before refresh, so a nested invoke during refresh already
                    // sees TRUE and does not refresh a second time.
                    z.setValue(Boolean.TRUE);
                    this.viewModel.refresh();
                }
                return Unit.INSTANCE;
            default:
                // A null or non-Boolean value here fails with an exception rather than being
                // treated as false.
                if (!((Boolean) this.shownState.getValue()).booleanValue()) {
                    this.shownState.setValue(Boolean.TRUE);
                    this.viewModel.refresh();
                }
                return Unit.INSTANCE;
        }
    }
}
