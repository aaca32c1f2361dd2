/*
 * One class carries two different panel calls, and each constructor fixes which one by setting
 * mode. Mode 1 comes from the first constructor and forwards a modifier, a title string, a tab, a
 * GalleryTopicViewModel, grid state, spacing, transitions and a click callback to kotlin.math.b.g.
 * Mode 0 comes from the second constructor and forwards a tab, a TabViewModel2, grid state,
 * spacing, transitions, a no-argument action and two Function1 callbacks to
 * GalleryScreenKt.showGallery. The Object-typed fields hold different types per mode and are cast
 * back in n, so what they hold depends on mode.
 */
package compose.gallery;

import androidx.compose.animation.w0;

import viewmodels.GalleryTopicViewModel;

public final class GalleryPanelContent implements kotlin.jvm.functions.n {
    /**
     * Set to 0 by the TabViewModel2 constructor and to 1 by the modifier-and-title constructor. n
     * treats any value other than 0 the same as 1.
     */
    public final int mode;
    /**
     * Holds an androidx.compose.ui.q in mode 1 and a TabViewModel2 in mode 0.
     */
    public final Object modifier;
    /**
     * Holds the title String in mode 1 and the Function0 action in mode 0.
     */
    public final Object titleOrAction;
    public final GalleryTab listState;
    /**
     * Holds a GalleryTopicViewModel in mode 1 and a Function1 in mode 0.
     */
    public final Object extra;
    public final androidx.compose.foundation.lazy.staggeredgrid.y gridState;
    public final float spacing;
    public final w0 enterTransition;
    public final androidx.compose.animation.o exitTransition;
    public final kotlin.jvm.functions.Function1 onClick;

    public GalleryPanelContent(androidx.compose.ui.q modifier, String title, GalleryTab listState, GalleryTopicViewModel topicViewModel, androidx.compose.foundation.lazy.staggeredgrid.y gridState, float spacing, w0 enterTransition, androidx.compose.animation.o exitTransition, kotlin.jvm.functions.Function1 onClick, int flags) {
        this.mode = 1;
        this.modifier = modifier;
        this.titleOrAction = title;
        this.listState = listState;
        this.extra = topicViewModel;
        this.gridState = gridState;
        this.spacing = spacing;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.onClick = onClick;
    }

    public GalleryPanelContent(GalleryTab listState, viewmodels.TabViewModel2 tabViewModel, androidx.compose.foundation.lazy.staggeredgrid.y gridState, float spacing, w0 enterTransition, androidx.compose.animation.o exitTransition, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 extra, int flags) {
        this.mode = 0;
        this.listState = listState;
        this.modifier = tabViewModel;
        this.gridState = gridState;
        this.spacing = spacing;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.titleOrAction = action;
        this.onClick = onClick;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.n
    public final Object n(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                ((Integer) changedArg).getClass();
                // Each mode feeds a fixed mask to d.a0: 28679 here in mode 0 and 229383 in mode 1.
                // No stored flags are used.
                int changedFlags = androidx.compose.runtime.d.a0(28679);
                GalleryTab listState = this.listState;
                androidx.compose.foundation.lazy.staggeredgrid.y gridState = this.gridState;
                kotlin.jvm.functions.Function1 onClick = this.onClick;
                kotlin.jvm.functions.Function1 extra = (kotlin.jvm.functions.Function1) this.extra;
                // exitTransition is cast to AnimatedContentScope here, so in mode 0 the object
                // stored as exitTransition must be one, or this throws ClassCastException.
                GalleryScreenKt.showGallery(listState, (viewmodels.TabViewModel2) this.modifier, gridState, this.spacing, this.enterTransition, (androidx.compose.animation.AnimatedContentScope) this.exitTransition, (kotlin.jvm.functions.Function0) this.titleOrAction, (kotlin.jvm.functions.Function1) onClick, (kotlin.jvm.functions.Function1) extra);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.p composer2 = (androidx.compose.runtime.p) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = androidx.compose.runtime.d.a0(229383);
                GalleryTab listState2 = this.listState;
                androidx.compose.foundation.lazy.staggeredgrid.y gridState2 = this.gridState;
                androidx.compose.animation.o exitTransition = this.exitTransition;
                kotlin.jvm.functions.Function1 onClick2 = this.onClick;
                kotlin.math.b.g((androidx.compose.ui.q) this.modifier, (String) this.titleOrAction, listState2, (GalleryTopicViewModel) this.extra, gridState2, this.spacing, this.enterTransition, exitTransition, onClick2, composer2, changedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
