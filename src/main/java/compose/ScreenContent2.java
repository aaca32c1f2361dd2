/*
 * Stores the padding, transitions, MineViewModel and callbacks of one screen, then calls its
 * renderer with them and the composer each time it runs. The flags are fixed at a0(1), and the
 * constructor's changed value is not kept.
 */
package compose;

import viewmodels.MineViewModel;

public final class ScreenContent2 implements kotlin.jvm.functions.n {
    public final kotlin.jvm.functions.Function1 onActionButton;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onBookmark;
    public final kotlin.jvm.functions.Function1 onSave;
    public final kotlin.jvm.functions.Function0 onShare;
    /**
     * Declared as Function0, unlike the Function1 callbacks. It is passed in the tenth slot.
     */
    public final kotlin.jvm.functions.Function0 onTagClick;
    public final androidx.compose.foundation.layout.j0 paddingValues;
    public final MineViewModel screenState;
    public final androidx.compose.animation.w0 transitionState;
    public final androidx.compose.animation.o transitionProgress;
    /**
     * Despite its name, this holds a Function0, not a view model. The real MineViewModel is kept
     * in screenState.
     */
    public final kotlin.jvm.functions.Function0 viewModel;
    public final kotlin.jvm.functions.Function0 viewModelStoreOwner;

    /**
     * Argument order matches the renderer call. Three Function1 and five Function0 parameters mean
     * a swap among them compiles but wires the wrong action.
     */
    public ScreenContent2(androidx.compose.foundation.layout.j0 paddingValues, androidx.compose.animation.w0 transitionState, androidx.compose.animation.o transitionProgress, MineViewModel screenState, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function1 onActionButton, kotlin.jvm.functions.Function1 onBookmark, kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onTagClick, kotlin.jvm.functions.Function0 viewModel, kotlin.jvm.functions.Function0 viewModelStoreOwner, int changed) {
        this.paddingValues = paddingValues;
        this.transitionState = transitionState;
        this.transitionProgress = transitionProgress;
        this.screenState = screenState;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onActionButton = onActionButton;
        this.onBookmark = onBookmark;
        this.onShare = onShare;
        this.onTagClick = onTagClick;
        this.viewModel = viewModel;
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The composer is cast inline. A non-composer argument throws ClassCastException before
        // anything is drawn.
        org.koin.core.instance.c.d(this.paddingValues, this.transitionState, this.transitionProgress, this.screenState, this.onBack, this.onSave, this.onActionButton, this.onBookmark, this.onShare, this.onTagClick, this.viewModel, this.viewModelStoreOwner, (androidx.compose.runtime.p) composerArg, androidx.compose.runtime.d.a0(1));
        return kotlin.Unit.INSTANCE;
    }
}
