package compose;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import compose.utils.ItemProvider;

import utils.StatisticsReporter;

import viewmodels.GalleryViewModel;

public final class StaggeredGridContent2 implements kotlin.jvm.functions.n {
    /**
     * Not part of the rebuild check, since the item lambda does not capture it. It goes straight
     * to the grid call.
     */
    public final androidx.compose.foundation.lazy.staggeredgrid.y gridState;
    public final kotlin.jvm.functions.Function1 itemCallback;
    public final androidx.compose.foundation.layout.j0 contentPadding;
    public final androidx.compose.animation.w0 enterTransition;
    public final androidx.compose.animation.o exitTransition;
    public final long gridCells;
    public final ItemProvider stateHolder;
    public final GalleryViewModel viewModel;
    public final StatisticsReporter dataSource;
    /**
     * Read once per pass through i(). A value of zero or less skips all layout below.
     */
    public final ParcelableSnapshotMutableIntState itemCount;

    public StaggeredGridContent2(androidx.compose.foundation.lazy.staggeredgrid.y gridState, ItemProvider stateHolder, androidx.compose.animation.w0 enterTransition, androidx.compose.animation.o exitTransition, long gridCells, kotlin.jvm.functions.Function1 itemCallback, GalleryViewModel viewModel, StatisticsReporter dataSource, androidx.compose.foundation.layout.j0 contentPadding, ParcelableSnapshotMutableIntState itemCount) {
        this.gridState = gridState;
        this.stateHolder = stateHolder;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.gridCells = gridCells;
        this.itemCallback = itemCallback;
        this.viewModel = viewModel;
        this.dataSource = dataSource;
        this.contentPadding = contentPadding;
        this.itemCount = itemCount;
    }

    @Override // kotlin.jvm.functions.n
    public Object n(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.p) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.p composer, int changed) {
        // A changed value whose low two bits equal 2, such as 6, ends the pass after composer.N()
        // when composer.z() is true.
        if ((changed & 3) == 2 && composer.z()) {
            composer.N();
            return;
        }
        // The grid is only laid out once there is at least one item.
        if (this.itemCount.i() > 0) {
            androidx.compose.ui.q modifier = androidx.compose.foundation.layout.t0.d(androidx.compose.ui.n.b, 1.0F);
            androidx.compose.foundation.lazy.staggeredgrid.A columns = new androidx.compose.foundation.lazy.staggeredgrid.A(2);
            androidx.compose.foundation.layout.k0 padding = androidx.compose.foundation.layout.b.b(2, 7);
            float spacing = 2;
            // This T call is paired with the p(false) after the cast. Both run on every pass that
            // gets past the count check.
            composer.T(571834637);
            // Any one changed input forces a new StaggeredGridContent; leaving a captured field out of
            // this check would keep a stale lambda holding the old value.
            boolean inputsChanged = composer.h(this.stateHolder) | composer.f(this.enterTransition) | composer.h(this.exitTransition) | composer.e(this.gridCells) | composer.f(this.itemCallback) | composer.h(this.viewModel) | composer.h(this.dataSource) | composer.f(this.contentPadding);
            Object remembered = composer.I();
            // A rebuild also happens when the slot still holds the l.a value, which is the case
            // the first time this runs.
            if (inputsChanged || remembered == androidx.compose.runtime.l.a) {
                StaggeredGridContent itemsContent = new StaggeredGridContent(this.stateHolder, this.enterTransition, this.exitTransition, this.gridCells, this.itemCallback, this.viewModel, this.dataSource, this.contentPadding);
                // Storing the new lambda in the slot lets later passes reuse it through
                // composer.I() while no input changes.
                composer.d0(itemsContent);
                remembered = itemsContent;
            }
            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) remembered;
            composer.p(false);
            com.meituan.android.yoda.callbacks.e stateCompanion = androidx.compose.foundation.lazy.staggeredgrid.y.u_2;
            // columns, modifier, gridState, padding, spacing and the remembered content are passed
            // positionally. The two nulls and false fill optional slots, and the flag constants
            // are passed unchanged.
            com.xiaomi.mipush.sdk.t.b(columns, modifier, this.gridState, padding, spacing, null, null, false, content, composer, 200240, 464);
        }
    }
}
