/*
 * Callback bound to an ItemProvider that asks it to retry when kind is 0 and to refresh for any
 * other kind.
 */
package compose.message;

import android.util.Log;

import compose.utils.ItemProvider;

import kotlin.Unit;

public final class PagingRefreshAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ItemProvider viewModel;

    /**
     * The int argument becomes kind, so new PagingRefreshAction(provider, 1) refreshes when
     * invoked.
     */
    public PagingRefreshAction(ItemProvider viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Log.isLoggable("Paging", 3);
                // The presenter hands the retry to its pager; when no pager exists yet, nothing happens.
                this.viewModel.retry();
                return Unit.INSTANCE;
            default:
                this.viewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
