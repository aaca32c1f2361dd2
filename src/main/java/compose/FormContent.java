/*
 * Captures the 24 arguments of one large composable screen call and replays them, in the same
 * order and with the composer, whenever the lambda runs. No branching or state of its own lives
 * here. n unpacks the composer and hands off to invoke, which makes the single delegate call. The
 * constructor's trailing changed value is dropped and a fixed constant is used for the flags
 * instead.
 */
package compose;

import androidx.compose.material3.r2;

import compose.common.PagerScrollState;

import java.util.List;

import viewmodels.MineUiState;

public final class FormContent implements kotlin.jvm.functions.n {
    /**
     * Field names follow the constructor's parameter names, so the declared type, not the name,
     * tells what each holds. For example, scrollState is a MineUiState and onBack is an r2.
     */
    public final PagerScrollState common;
    public final List field;
    public final androidx.compose.foundation.layout.k0 itemProvider;
    public final androidx.compose.runtime.Z listState;
    public final r2 onBack;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function1 onClose;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.o onFilterChange;
    public final kotlin.jvm.functions.Function1 onItemConsumed;
    public final kotlin.jvm.functions.Function1 onScroll;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onSwipeDelete;
    public final kotlin.jvm.functions.Function1 onTagClick;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final float paddingValues;
    public final androidx.compose.runtime.Z pullCooldown;
    public final MineUiState scrollState;
    public final androidx.compose.animation.o usePullToRefresh;
    public final io.ktor.http.cio.a viewModel;
    public final kotlin.jvm.functions.Function0 viewModelStore;
    public final androidx.compose.animation.w0 enterTransition;
    public final kotlin.jvm.functions.o headerContent;
    public final kotlin.jvm.functions.Function0 onRefresh;

    /**
     * Parameter order here is the order the delegate receives. Several types repeat: six
     * Function0, five Function1, two o and two Z. Swapping two of the same type still compiles but
     * wires the wrong callback or state into the screen.
     */
    public FormContent(PagerScrollState common, kotlin.jvm.functions.o headerContent, List field, io.ktor.http.cio.a viewModel, androidx.compose.foundation.layout.k0 itemProvider, androidx.compose.runtime.Z listState, MineUiState scrollState, kotlin.jvm.functions.Function0 onRefresh, float paddingValues, androidx.compose.runtime.Z pullCooldown, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.o onFilterChange, androidx.compose.animation.w0 enterTransition, androidx.compose.animation.o usePullToRefresh, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function1 onItemConsumed, kotlin.jvm.functions.Function0 viewModelStore, kotlin.jvm.functions.Function0 onSwipeDelete, kotlin.jvm.functions.Function1 onScroll, r2 onBack, kotlin.jvm.functions.Function1 onTagClick, kotlin.jvm.functions.Function1 onClose, kotlin.jvm.functions.Function0 onDelete, int changed) {
        this.common = common;
        this.headerContent = headerContent;
        this.field = field;
        this.viewModel = viewModel;
        this.itemProvider = itemProvider;
        this.listState = listState;
        this.scrollState = scrollState;
        this.onRefresh = onRefresh;
        this.paddingValues = paddingValues;
        this.pullCooldown = pullCooldown;
        this.onSuccess = onSuccess;
        this.onFilterChange = onFilterChange;
        this.enterTransition = enterTransition;
        this.usePullToRefresh = usePullToRefresh;
        this.onValueChange = onValueChange;
        this.onBackClick = onBackClick;
        this.onItemConsumed = onItemConsumed;
        this.viewModelStore = viewModelStore;
        this.onSwipeDelete = onSwipeDelete;
        this.onScroll = onScroll;
        this.onBack = onBack;
        this.onTagClick = onTagClick;
        this.onClose = onClose;
        this.onDelete = onDelete;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.p) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The changed argument is not read. The flags always come from a fixed constant passed through
     * a0.
     */
    public final void invoke(androidx.compose.runtime.p composer, int changed) {
        int changedFlags = androidx.compose.runtime.d.a0(805502977);
        // Every one of the 24 stored values is passed on each pass. Anything added to the
        // constructor needs its own field and a place in this call at the matching position.
        org.koin.core.instance.c.h(this.common, this.headerContent, this.field, this.viewModel, this.itemProvider, this.listState, this.scrollState, this.onRefresh, this.paddingValues, this.pullCooldown, this.onSuccess, this.onFilterChange, this.enterTransition, this.usePullToRefresh, this.onValueChange, this.onBackClick, this.onItemConsumed, this.viewModelStore, this.onSwipeDelete, this.onScroll, this.onBack, this.onTagClick, this.onClose, this.onDelete, composer, changedFlags);
    }
}
