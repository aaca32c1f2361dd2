/*
 * Supplies three composable bodies, chosen by selector, that read their inputs from four untyped
 * slots. Branch 0 keeps a remembered Boolean state, derives an enabled flag from it, and builds or
 * reuses a TaskActionLambda (its case 0) as the click callback passed to
 * androidx.compose.material3.y0.a. Branch 1 walks a MineSection list and, for each entry, passes a
 * selected flag, a per-index ScopedLaunchOrDescriptors click action and a UiBlockLambda content
 * lambda to P2.a. The default branch wraps a title, an AdaptiveStyle, a callback and a slot lambda
 * into two composable lambdas and hands them on.
 */
package compose;

import androidx.compose.material3.P2;
import androidx.compose.material3.r2;
import androidx.compose.runtime.Z;

import compose.Mine.MineSection;
import compose.adaptive.AdaptiveStyle;
import compose.gallery.NoOpInteractionSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import alvevex.composeapp.generated.resources.DrawableAccessors;

import unnamed.ComposeLambdaWrapper;

import utils.StatisticsReporter;

import viewmodels.LoggedInMineState;
import viewmodels.MineUiState;
import viewmodels.MineViewModel;

public final class PagerContentLambda implements Function2 {
    /**
     * Branch 0, branch 1, or any other value for the default branch.
     */
    public final int selector;
    /**
     * The scope object in branches 0 and 1, the title String in the default branch.
     */
    public final Object owner;
    /**
     * MineViewModel in branch 0, the MineSection list in branch 1, an AdaptiveStyle in the default
     * branch.
     */
    public final Object items;
    /**
     * An androidx.compose.material3.r2 in branch 0, the MineUiState in branch 1, a Function1
     * callback in the default branch.
     */
    public final Object pagerState;
    /**
     * A Z state in branch 0, the pager in branch 1, a composable slot lambda in the default
     * branch.
     */
    public final Object slot;

    public PagerContentLambda(Object owner, Object items, Object pagerState, Object slot, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.items = items;
        this.pagerState = pagerState;
        this.slot = slot;
    }

    /**
     * Builds branch 1 with its own mapping: sections to items, the MineUiState to pagerState, the
     * pager to slot and the scope to owner.
     */
    public PagerContentLambda(List sections, MineUiState itemEvent, androidx.compose.foundation.pager.d pager,
            io.ktor.http.cio.a coroutineScope) {
        this.selector = 1;
        this.items = sections;
        this.pagerState = itemEvent;
        this.slot = pager;
        this.owner = coroutineScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    // Skip when the composer reports nothing changed.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        composer.T(-1119658020);
                        // When the value read back equals androidx.compose.runtime.l.a, a new
                        // state seeded with Boolean.FALSE is created and stored; otherwise the
                        // stored object is reused as isBusy.
                        Object remembered = composer.I();
                        androidx.compose.runtime.U empty = androidx.compose.runtime.l.a;
                        if (remembered == empty) {
                            remembered = androidx.compose.runtime.d.N(Boolean.FALSE, androidx.compose.runtime.U.f);
                            composer.d0(remembered);
                        }
                        Z isBusy = (Z) remembered;
                        composer.p(false);
                        StatisticsReporter analytics = android.support.v4.media.session.f.D(composer, 0, 1);
                        androidx.compose.ui.q buttonModifier = androidx.compose.foundation.layout.t0.o(androidx.compose.ui.n.b, 120,
                                50, 0.0F, 12);
                        // A true value in isBusy makes enabled false, and a false value makes it
                        // true.
                        boolean enabled = !(Boolean) isBusy.getValue();
                        composer.T(-1119648585);
                        io.ktor.http.cio.a coroutineScope = (io.ktor.http.cio.a) this.owner;
                        // Uses | rather than ||, so every composer.h and composer.f call runs even
                        // after an earlier one returns true.
                        boolean scopeChanged = composer.h(coroutineScope) | composer.h(analytics);
                        MineViewModel viewModel = (MineViewModel) this.items;
                        boolean changed = scopeChanged | composer.h(viewModel) | composer.f((r2) this.pagerState);
                        Object action = composer.I();
                        // A new TaskActionLambda replaces the stored action when changed is true
                        // or the stored value equals l.a; otherwise the earlier instance is passed
                        // on as onClick.
                        if (changed || action == empty) {
                            Z sheetVisible = (Z) this.slot;
                            r2 drawerState = (r2) this.pagerState;
                            // Argument order matters: the case-0 constructor of TaskActionLambda
                            // keeps sheetVisible in its flag field and isBusy in its extra field,
                            // so the same isBusy object that sets enabled here also reaches that
                            // action's MineSheetCoroutine.
                            TaskActionLambda taskActionLambda = new TaskActionLambda(coroutineScope, analytics, viewModel, drawerState,
                                    sheetVisible, isBusy);
                            composer.d0(taskActionLambda);
                            action = taskActionLambda;
                        }
                        Function0 onClick = (Function0) action;
                        composer.p(false);
                        androidx.compose.material3.y0.a(onClick, buttonModifier, enabled, null, null, null, null, null, null,
                                androidx.compose.runtime.internal.f.b(-117361462, new ButtonContent2(3, isBusy), composer), composer,
                                805306416, 504);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    // Same guard on changedArg and composer.z() as branch 0.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        int index = 0;
                        // index counts tabs from 0 and feeds the selection test, the
                        // remembered-action check and the click action; a list [PublicWorks, X, Y]
                        // gives indexes 0, 1 and 2.
                        for (Object item : (List) this.items) {
                            int nextIndex = index + 1;
                            org.jetbrains.compose.resources.f icon = null;
                            // index goes negative only after Int.MAX_VALUE entries, in which case
                            // throwIndexOverflow throws.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            MineSection mineSection = (MineSection) item;
                            String title = mineSection.title;
                            // PublicWorks gets a null icon and every other section gets tabIcon,
                            // so in [PublicWorks, X] only the second tab carries an icon.
                            if (mineSection != MineSection.PublicWorks) {
                                icon = (org.jetbrains.compose.resources.f) DrawableAccessors.tabIcon.getValue();
                            }
                            boolean authorized = (MineUiState) this.pagerState instanceof LoggedInMineState;
                            androidx.compose.foundation.pager.d pager = (androidx.compose.foundation.pager.d) this.slot;
                            // No tab shows as selected until the state is LoggedInMineState, even
                            // if the pager sits on that page.
                            boolean selected = authorized && pager.i() == index;
                            androidx.compose.ui.q tabModifier = androidx.compose.foundation.layout.b.u(
                                    androidx.compose.foundation.layout.t0.t(androidx.compose.ui.n.b), 12, 0.0F, 2);
                            long selectedColor = ((androidx.compose.material3.x) composer.k(androidx.compose.material3.z.a)).a;
                            long unselectedColor = androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.8F);
                            NoOpInteractionSource interactionSource = new NoOpInteractionSource();
                            composer.T(2035743117);
                            io.ktor.http.cio.a coroutineScope = (io.ktor.http.cio.a) this.owner;
                            // The stored action is replaced when any of the scope, pager or index
                            // checks returns true, or when nothing was stored; each tab's action
                            // captures its own index.
                            boolean changed = composer.h(coroutineScope) | composer.f(pager) | composer.d(index);
                            Object action = composer.I();
                            if (changed || action == androidx.compose.runtime.l.a) {
                                action = new ScopedLaunchOrDescriptors(index, pager, coroutineScope);
                                composer.d0(action);
                            }
                            Function0 onClick = (Function0) action;
                            composer.p(false);
                            P2.a(selected, onClick, tabModifier, false, selectedColor, unselectedColor, interactionSource,
                                    androidx.compose.runtime.internal.f.b(815111746, new UiBlockLambda(mineSection, icon, title, 1), composer),
                                    composer, 12779904, 8);
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.p composer = (androidx.compose.runtime.p) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        // The title String goes into both ComposeLambdaWrapper and
                        // ContentSlotLambda and is also passed directly as the target's second
                        // argument.
                        String title = (String) this.owner;
                        AdaptiveStyle adaptiveState = (AdaptiveStyle) this.items;
                        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.pagerState;
                        androidx.compose.runtime.internal.a content = androidx.compose.runtime.internal.f.b(-2033047552,
                                new ComposeLambdaWrapper(title, adaptiveState, callback, 1), composer);
                        androidx.compose.runtime.internal.a slotContent = (androidx.compose.runtime.internal.a) this.slot;
                        com.android.meituan.multiprocess.f.d(content, title,
                                androidx.compose.runtime.internal.f.b(263919259, new ContentSlotLambda(2, title, slotContent), composer),
                                composer, 390);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
