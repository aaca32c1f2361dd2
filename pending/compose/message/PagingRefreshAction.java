package compose.message;

import android.util.Log;

import androidx.paging.O1;

import compose.utils.ItemProvider;
import compose.utils.PagingState;

import kotlin.A;

public final class PagingRefreshAction implements kotlin.jvm.functions.a {
    public final int kind;
    public final ItemProvider viewModel;

    public PagingRefreshAction(ItemProvider viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind 0 acts on the pager held in the paging state. Any other kind calls refresh
                // on the provider.
                PagingState pagingState = this.viewModel.state;
                Log.isLoggable("Paging", 3);
                O1 receiver = pagingState.pager;
                // When no pager exists yet, nothing happens.
                if (receiver != null) {
                    receiver.a();
                }
                return A.a;
            default:
                this.viewModel.refresh();
                return A.a;
        }
    }
}
