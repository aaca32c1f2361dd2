/*
 * Stores every argument of one call to kotlin.math.b.b so that call can be made again later. Each
 * run of n casts its first argument to androidx.compose.runtime.p. It then repeats the call with
 * the stored values, that composer, and this.changed with its lowest bit set and passed through
 * androidx.compose.runtime.d.a0, and returns Unit.
 */
package compose;

import viewmodels.GalleryViewModel;
import viewmodels.HistoryViewModel;

public final class AnimatedContentLambda implements kotlin.jvm.functions.n {
    public final long color;
    public final HistoryViewModel uiState;
    public final GalleryViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final androidx.compose.animation.w0 enter;
    public final androidx.compose.animation.o exit;
    public final kotlin.jvm.functions.Function1 content;
    public final int changed;

    public AnimatedContentLambda(long color, HistoryViewModel uiState, GalleryViewModel viewModel, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function1 onSelect, androidx.compose.animation.w0 enter, androidx.compose.animation.o exit,
            kotlin.jvm.functions.Function1 content, int changed) {
        this.color = color;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.enter = enter;
        this.exit = exit;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
        ((Integer) changedArg).getClass();
        int i2 = this.changed;
        // Setting bit 0 turns a stored 6 into 7 and leaves 7 as 7 before a0 sees it.
        int iA0 = androidx.compose.runtime.d.a0(i2 | 1);
        androidx.compose.animation.o exit = this.exit;
        kotlin.jvm.functions.Function1 content = this.content;
        kotlin.math.b.b(this.color, this.uiState, this.viewModel, this.onBack, this.onSelect, this.enter, exit, content, composer, iA0);
        return kotlin.Unit.INSTANCE;
    }
}
