/*
 * Draws one of two layouts chosen by kind, which is fixed by the constructor used: 0 for the
 * upload constructor, 1 for the history constructor. The constructors store unrelated objects in
 * the same Object fields, and n casts them back according to kind, so each field's meaning depends
 * on kind. Kind 0 pads the modifier and passes a top bar, the shared snackbarHost and a
 * ListScaffoldBody to H1.a. Kind 1 shows a staggered grid through t.b only when the item count is
 * positive, and keeps the grid's item builder in the composer between calls.
 */
package compose.creation;

import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t0;
import androidx.compose.material3.H1;
import androidx.compose.material3.r2;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import java.util.List;
import java.util.Map;

import viewmodels.HistoryViewModel;
import viewmodels.UploadViewModel;

public final class ListContent implements kotlin.jvm.functions.n {
    /**
     * Every nonzero value takes the history branch.
     */
    public final int kind;

    /**
     * Kind 0 holds the outer modifier; kind 1 holds the staggered grid state.
     */
    public final Object modifierOrGridState;

    public final List items;

    /**
     * Kind 0 holds the permission dialog state Z; kind 1 holds the HistoryViewModel.
     */
    public final Object stateOrViewModel;

    /**
     * Kind 0 holds the UploadViewModel; kind 1 holds the UserInfo.
     */
    public final Object viewModelOrUserInfo;

    /**
     * Kind 0 holds onWorkflowSelected; kind 1 holds onSettingsClick.
     */
    public final kotlin.jvm.functions.Function1 onItemSelected;

    /**
     * Kind 0 holds the coroutine scope; kind 1 holds the onReportClick callback.
     */
    public final Object scopeOrCallback;

    /**
     * Kind 0 holds the selected workflow String; kind 1 holds the StatisticsReporter.
     */
    public final Object selectedOrReporter;

    /**
     * Kind 0 holds the workflow Map; kind 1 holds the j0 content padding.
     */
    public final Object optionsOrPadding;

    /**
     * Kind 0 holds the r2 host state; kind 1 holds the ParcelableSnapshotMutableIntState item
     * count.
     */
    public final Object hostOrCount;

    /**
     * Upload constructor. Its arguments fill the shared fields as listed on each field, and kind
     * becomes 0.
     */
    public ListContent(
        androidx.compose.ui.q modifier,
        List items,
        androidx.compose.runtime.Z showPermissionDialog,
        UploadViewModel viewModel,
        io.ktor.http.cio.a coroutineScope,
        String selectedWorkflow,
        Map workflows,
        kotlin.jvm.functions.Function1 onWorkflowSelected,
        r2 hostState
    ) {
        this.kind = 0;
        this.modifierOrGridState = modifier;
        this.items = items;
        this.stateOrViewModel = showPermissionDialog;
        this.viewModelOrUserInfo = viewModel;
        this.scopeOrCallback = coroutineScope;
        this.selectedOrReporter = selectedWorkflow;
        this.optionsOrPadding = workflows;
        this.onItemSelected = onWorkflowSelected;
        this.hostOrCount = hostState;
    }

    /**
     * History constructor with kind 1. Note that content goes to items and action goes to
     * stateOrViewModel.
     */
    public ListContent(
        androidx.compose.foundation.lazy.staggeredgrid.y gridState,
        List content,
        HistoryViewModel action,
        models.UserInfo userInfo,
        kotlin.jvm.functions.Function1 onSettingsClick,
        kotlin.jvm.functions.Function1 onReportClick,
        utils.StatisticsReporter reporter,
        j0 customContentPadding,
        ParcelableSnapshotMutableIntState itemCount
    ) {
        this.kind = 1;
        this.modifierOrGridState = gridState;
        this.items = content;
        this.stateOrViewModel = action;
        this.viewModelOrUserInfo = userInfo;
        this.onItemSelected = onSettingsClick;
        this.scopeOrCallback = onReportClick;
        this.selectedOrReporter = reporter;
        this.optionsOrPadding = customContentPadding;
        this.hostOrCount = itemCount;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(final Object composerArg, final Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object modifierOrGridState = this.modifierOrGridState;
        Object hostOrCount = this.hostOrCount;
        Object optionsOrPadding = this.optionsOrPadding;
        Object selectedOrReporter = this.selectedOrReporter;
        Object scopeOrCallback = this.scopeOrCallback;
        Object stateOrViewModel = this.stateOrViewModel;
        Object viewModelOrUserInfo = this.viewModelOrUserInfo;
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    // When the low two bits equal 2 and z() holds, only N() runs and nothing is
                    // drawn.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        androidx.compose.foundation.layout.H insets = new androidx.compose.foundation.layout.H();
                        // Derives the padded modifier from the stored one, with 16 in the second
                        // float position and zero in the others.
                        androidx.compose.ui.q paddedModifier = androidx.compose.foundation.layout.b.w(
                                (androidx.compose.ui.q) modifierOrGridState, 0.0F, 16, 0.0F, 0.0F, 13);
                        long containerColor = androidx.compose.ui.graphics.A.g;
                        List items = this.items;
                        androidx.compose.runtime.Z dialogState = (androidx.compose.runtime.Z) stateOrViewModel;
                        UploadViewModel viewModel = (UploadViewModel) viewModelOrUserInfo;
                        // The top bar wraps a kind 3 UploadListSlots built from the same items,
                        // dialog state and view model objects that the body also receives.
                        androidx.compose.runtime.internal.a topBar = androidx.compose.runtime.internal.f.b(-629233799,
                                new unnamed.UploadListSlots(items, dialogState, viewModel, 3), composer);
                        androidx.compose.runtime.internal.a snackbarHost = SnackbarHolder.snackbarHost;
                        String selectedWorkflow = (String) selectedOrReporter;
                        Map workflows = (Map) optionsOrPadding;
                        io.ktor.http.cio.a coroutineScope = (io.ktor.http.cio.a) scopeOrCallback;
                        kotlin.jvm.functions.Function1 onWorkflowSelected = this.onItemSelected;
                        r2 hostState = (r2) hostOrCount;
                        // The body lambda gets all eight kind 0 inputs, including the host state,
                        // while the top bar gets only three of them.
                        H1.a(paddedModifier, topBar, null, snackbarHost, null, 0, containerColor, 0L, insets,
                                androidx.compose.runtime.internal.f.b(1803997508,
                                        new ListScaffoldBody(dialogState, items, viewModel, coroutineScope,
                                                selectedWorkflow, workflows, onWorkflowSelected, hostState),
                                        composer),
                                composer, 806882352, 180);
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((3 & ((Number) changedArg).intValue()) == 2 && composer.z()) {
                        composer.N();
                    } else if (((ParcelableSnapshotMutableIntState) hostOrCount).i() > 0) {
                        androidx.compose.ui.q fillModifier = t0.d(androidx.compose.ui.n.b, 1.0F);
                        androidx.compose.foundation.lazy.staggeredgrid.A columns =
                                new androidx.compose.foundation.lazy.staggeredgrid.A(2);
                        k0 contentPadding = androidx.compose.foundation.layout.b.b(2, 7);
                        float spacing = 2;
                        composer.T(1465134877);
                        List items = this.items;
                        // invalid becomes true if h or f reports a change in any of the seven
                        // captured inputs. The non-short-circuit | evaluates every check instead
                        // of stopping at the first true.
                        boolean itemsChanged = composer.h(items);
                        HistoryViewModel viewModel = (HistoryViewModel) stateOrViewModel;
                        boolean invalid = itemsChanged | composer.h(viewModel)
                                | composer.h((models.UserInfo) viewModelOrUserInfo) | composer.f(this.onItemSelected)
                                | composer.f((kotlin.jvm.functions.Function1) scopeOrCallback)
                                | composer.h((utils.StatisticsReporter) selectedOrReporter) | composer.f((j0) optionsOrPadding);
                        Object cached = composer.I();
                        // A new PersonalGridContent is built and stored with d0 when an input
                        // changed or the cached value still equals l.a; otherwise the earlier
                        // builder is reused.
                        if (invalid || cached == androidx.compose.runtime.l.a) {
                            kotlin.jvm.functions.Function1 onSettingsClick = this.onItemSelected;
                            kotlin.jvm.functions.Function1 onReportClick = (kotlin.jvm.functions.Function1) scopeOrCallback;
                            models.UserInfo userInfo = (models.UserInfo) viewModelOrUserInfo;
                            utils.StatisticsReporter reporter = (utils.StatisticsReporter) selectedOrReporter;
                            j0 padding = (j0) optionsOrPadding;
                            cached = new compose.personal.PersonalGridContent(items, viewModel, userInfo, onSettingsClick,
                                    onReportClick, reporter, padding);
                            composer.d0(cached);
                        }
                        kotlin.jvm.functions.Function1 gridContent = (kotlin.jvm.functions.Function1) cached;
                        // This p(false) pairs with the T(1465134877) call before the
                        // cached-builder lookup, and the two bracket it.
                        composer.p(false);
                        com.meituan.android.yoda.callbacks.e companion =
                                androidx.compose.foundation.lazy.staggeredgrid.y.u_2;
                        // The grid receives the fill modifier, the stored grid state, padding from
                        // b.b(2, 7), spacing 2 and the cached builder as its content.
                        com.xiaomi.mipush.sdk.t.b(columns, fillModifier,
                                (androidx.compose.foundation.lazy.staggeredgrid.y) modifierOrGridState,
                                contentPadding, spacing, null, null, false, gridContent, composer, 200240, 464);
                    }
                    return unit;
                }
        }
    }
}
