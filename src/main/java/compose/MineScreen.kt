package compose

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import compose.Mine.MineSection
import compose.common.PagerScrollState
import org.koin.compose.viewmodel.koinViewModel
import viewmodels.MineViewModel

/**
 * The mine tab (org.koin.core.instance.c.d, which unnamed.DestinationContent shows for its ordinal
 * 3), lost from the first commit and written from its caller and its scaffold's content,
 * MinePageContent: the mine view model and the states MinePageContent reads, a top bar with the
 * tab's actions (unnamed.PlainScreens.mine), and MinePageContent under it. A work's open takes the caller's work page
 * (onSharedEvent, NavigationActions 4), its author button the author adapter (onNavigate, CallbackAdapter 5), as the
 * gallery tab hands them; a task chosen (StateSetter 8's selectedState) opens its page (onContentEvent,
 * NavigationActions 5). The callbacks that its caller does not hand it, and whose work nothing tells, do nothing.
 */
object MineScreen {
    @JvmStatic fun show(
        padding: androidx.compose.foundation.layout.j0, transitionScope: androidx.compose.animation.w0,
        visibilityScope: androidx.compose.animation.o, onCreateAction: Function0<*>, onContentEvent: Function1<*, *>,
        onSharedEvent: Function1<*, *>, onNavigate: Function1<*, *>, onNavigateAction: Function0<*>,
        onFirstEvent: Function0<*>, onSecondEvent: Function0<*>, onCreateFinish: Function0<*>, composer: androidx.compose.runtime.p,
    ) {
        val viewModel = koinViewModel<MineViewModel>()
        // The cast fails at run time unless the remembered scope is of the type MinePageContent
        // takes as its event sink.
        val scope = rememberCoroutineScope() as io.ktor.http.cio.a
        val navigator = remember { PagerScrollState(0) }
        // Starts from the flow's current value, so the first frame has a state before collection
        // begins.
        val uiState = remember { androidx.compose.runtime.d.N(viewModel.uiState.value, androidx.compose.runtime.U.f) }
        // Collection restarts only when a different view model arrives.
        LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
        val errorState = remember { androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f) }
        val visibleState = remember { androidx.compose.runtime.d.N(false, androidx.compose.runtime.U.f) }
        val selectedState = remember { androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f) }
        @Suppress("UNCHECKED_CAST")
        val alpha = remember { androidx.compose.runtime.d.N(0f, androidx.compose.runtime.U.f) } as androidx.compose.runtime.P0<Number>
        val snackbar = remember { androidx.compose.material3.r2() }
        // The top bar's actions go straight to the caller's callbacks.
        val topBar = androidx.compose.runtime.internal.a(-1406390105, { _: Any?, _: Any? ->
            unnamed.PlainScreens.mine(null, onCreateAction, onNavigateAction, onFirstEvent, onSecondEvent, onCreateFinish)
        }, true)
        @Suppress("UNCHECKED_CAST")
        val onTask = onContentEvent as (Any?) -> Any?
        LaunchedEffect(selectedState.value) { (selectedState.value as models.Task?)?.let { selectedState.value = null; onTask(it) } }
        @Suppress("UNCHECKED_CAST")
        val content = MinePageContent(padding, viewModel, navigator, MineSection.entries, scope, errorState, {}, visibleState,
            transitionScope, visibilityScope, onNavigate as (Any?) -> Unit, {}, {}, {}, {}, snackbar, onSharedEvent as (repositories.GalleryWork) -> Unit,
            {}, alpha, uiState, transitionScope, selectedState)
        // MinePageContent is the scaffold's content, under topBar.
        androidx.compose.material3.H1.a(null, topBar, null, null, null, 0, 0L, 0L, null,
            androidx.compose.runtime.internal.a(-1406390106, content, true), composer, 0, 0)
    }

    /**
     * The logged-in mine page's sections under their tabs (org.koin.core.instance.c.h): the first commit's page,
     * PagerPageContent, for the pager's current page, each section with its own grid state and refresh flag; vertical
     * scrolls go between the page's scroll state and the section's grid through PagerNestedScrollConnection. A task
     * card's click and its action (handed the task) both choose it (onSelectTask); a work's author button is onValueChange.
     */
    @JvmStatic fun sections(
        navigator: PagerScrollState, itemModifier: Function3<*, *, *, *>, sections: List<*>, scope: io.ktor.http.cio.a,
        state: viewmodels.MineUiState, pager: androidx.compose.foundation.pager.d, reporter: utils.StatisticsReporter,
        onRetry: Function0<*>, onLike: Function3<*, *, *, *>, transitionScope: androidx.compose.animation.w0,
        visibilityScope: androidx.compose.animation.o, onValueChange: Function1<*, *>, onClick: Function0<*>, onDismiss: Function0<*>,
        onSectionLoaded: Function1<*, *>, snackbar: androidx.compose.material3.r2, onSelect: Function1<*, *>, onSelectTask: Function1<*, *>,
    ) {
        // One grid state and one refresh flag per section, created on first composition and
        // indexed by section position.
        val gridStates = remember { ArrayList(sections.map { androidx.compose.foundation.lazy.staggeredgrid.y() }) }
        val refreshing = remember { sections.map { androidx.compose.runtime.d.N(false, androidx.compose.runtime.U.f) } }
        // The connection gets the same gridStates list the pages get.
        val connection = remember { PagerNestedScrollConnection(navigator, scope, gridStates, pager) }
        HorizontalPager(pager, Modifier.nestedScroll(connection)) { page ->
            PagerPageContent(sections, state, refreshing, scope, gridStates, itemModifier, onSelectTask, onLike, snackbar, reporter,
                onSelectTask, onClick, onSectionLoaded, transitionScope, visibilityScope, onSelect, onValueChange, onRetry, pager, onDismiss)
                .invoke(this, page, currentComposer(), 0)
        }
    }
}
