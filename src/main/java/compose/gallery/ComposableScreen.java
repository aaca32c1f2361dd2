/*
 * Captures the full argument list of one screen-level composable call so it can be replayed later
 * through n with the composition argument. The nineteen constructor values are kept in final
 * fields. Seventeen of them go unchanged, in a fixed order, to a single static call, followed by
 * the stored changed value with its low bit set and the stored defaults. The Integer handed to n
 * does not feed into that call; the flags come from the stored fields.
 */
package compose.gallery;

import androidx.compose.animation.w0;
import androidx.compose.animation.o;

public final class ComposableScreen implements kotlin.jvm.functions.n {
    public final androidx.compose.foundation.layout.j0 modifier;
    public final boolean enabled;
    public final repositories.GalleryWorkDetail item;
    public final GalleryTab tab;
    public final String label;
    public final boolean selected;

    public final w0 transition;
    public final o enterExit;
    public final viewmodels.TaskViewModel viewModel;
    public final repositories.UserRepository state;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final boolean isLoading;
    public final viewmodels.HistoryViewModel sheetState;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.n content;
    /**
     * Flags captured at construction; n ORs them with 0x1 before passing them on.
     */
    public final int changed;
    /**
     * Forwarded untouched as the last argument of the call in n.
     */
    public final int defaults;

    /**
     * Parameter names differ from field names: name becomes tab, locationValue label, isFocused
     * selected, refreshing isLoading, flag transition, slot enterExit, and i becomes changed.
     */
    public ComposableScreen(androidx.compose.foundation.layout.j0 modifier, boolean enabled, repositories.GalleryWorkDetail work,
                          GalleryTab name, String locationValue, boolean isFocused, boolean refreshing, w0 flag,
                            o slot, viewmodels.TaskViewModel vm,
                          repositories.UserRepository authState, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onBack,
                            kotlin.jvm.functions.Function1 onRefresh, viewmodels.HistoryViewModel confirmSheetState, kotlin.jvm.functions.Function0 onDismiss,
                          kotlin.jvm.functions.n content, int i, int defaults) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.item = work;
        this.tab = name;
        this.label = locationValue;
        this.selected = isFocused;
        this.isLoading = refreshing;
        this.transition = flag;
        this.enterExit = slot;
        this.viewModel = vm;
        this.state = authState;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.sheetState = confirmSheetState;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = i;
        this.defaults = defaults;
    }

    public Object n(Object composer, Object changed) {
        final androidx.compose.runtime.p p = (androidx.compose.runtime.p) composer;

        final int intValue = ((java.lang.Integer) changed).intValue();

        // OR with 0x1 sets bit 0 whatever its previous state: 0 becomes 1, 4 becomes 5, 5 stays 5.
        final int i = androidx.compose.runtime.d.a0(this.changed | 0x1);
        final repositories.GalleryWorkDetail bank = this.item;
        final GalleryTab position = this.tab;

        final kotlin.jvm.functions.n composableLambda = this.content;

        final int integer = this.defaults;

        // Argument order must match the target's parameter order. isLoading follows selected here,
        // not its position in the field declarations.
        com.sankuai.meituan.kernel.net.tunnel.b.e(this.modifier, this.enabled, bank, position, this.label, this.selected, this.isLoading,
                this.transition, this.enterExit, this.viewModel, this.state,
                this.onClick, this.onBack, this.onRefresh, this.sheetState, this.onDismiss, composableLambda, p, i, integer);

        return kotlin.Unit.INSTANCE;
    }
}
