package compose

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import compose.Mine.MineSection
import compose.common.PagerScrollState
import org.koin.compose.viewmodel.koinViewModel
import viewmodels.MineViewModel

/**
 * The mine tab (org.koin.core.instance.c.d, which unnamed.DestinationContent shows for its ordinal
 * 3), lost from the first commit and written from its caller and its scaffold's content,
 * ScreenContent3: the mine view model and the states ScreenContent3 reads, a top bar with the
 * tab's actions (unnamed.PlainScreens.mine), and ScreenContent3 under it. The callbacks that its
 * caller does not hand it, and whose work nothing tells, do nothing.
 */
object MineScreen {
    @JvmStatic fun show(
        padding: androidx.compose.foundation.layout.j0, transitionScope: androidx.compose.animation.w0,
        visibilityScope: androidx.compose.animation.o, onCreateAction: Function0<*>, onNavigateAction: Function0<*>,
        onFirstEvent: Function0<*>, onSecondEvent: Function0<*>, onCreateFinish: Function0<*>, composer: androidx.compose.runtime.p,
    ) {
        val viewModel = koinViewModel<MineViewModel>()
        val scope = rememberCoroutineScope() as io.ktor.http.cio.a
        val navigator = remember { PagerScrollState(0) }
        val uiState = remember { androidx.compose.runtime.d.N(viewModel.uiState.value, androidx.compose.runtime.U.f) }
        LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
        val errorState = remember { androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f) }
        val visibleState = remember { androidx.compose.runtime.d.N(false, androidx.compose.runtime.U.f) }
        val selectedState = remember { androidx.compose.runtime.d.N(null, androidx.compose.runtime.U.f) }
        @Suppress("UNCHECKED_CAST")
        val alpha = remember { androidx.compose.runtime.d.N(0f, androidx.compose.runtime.U.f) } as androidx.compose.runtime.P0<Number>
        val snackbar = remember { androidx.compose.material3.r2() }
        val topBar = androidx.compose.runtime.internal.a(-1406390105, { _: Any?, _: Any? ->
            unnamed.PlainScreens.mine(null, onCreateAction, onNavigateAction, onFirstEvent, onSecondEvent, onCreateFinish)
        }, true)
        val content = ScreenContent3(padding, viewModel, navigator, MineSection.entries, scope, errorState, {}, visibleState,
            transitionScope, visibilityScope, {}, {}, {}, {}, {}, snackbar, {}, {}, alpha, uiState, transitionScope, selectedState)
        androidx.compose.material3.H1.a(null, topBar, null, null, null, 0, 0L, 0L, null,
            androidx.compose.runtime.internal.a(-1406390106, content, true), composer, 0, 0)
    }
}
