/*
 * Builds the content lambda for one pane of an adaptive three-pane scaffold. The returned block
 * wraps GalleryPaneContent in AnimatedPane, so the pane animates as the scaffold shows or hides
 * it. Most values are forwarded as given. The width state is read when the pane composes, and the
 * list-visibility state is turned into a setter callback.
 */
package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import repositories.TopicRepository

@OptIn(ExperimentalMaterial3AdaptiveApi::class, ExperimentalSharedTransitionApi::class)
internal fun galleryPaneLambda(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    pagerState: PagerState,
    onPaneAction: (Any?) -> Unit,
    isListVisible: MutableState<Boolean>,
    onNavigateBack: () -> Unit,
    detailContent: @Composable () -> Unit,
    onItemSelected: (Any?) -> Unit,
    listDataSource: TopicRepository,
    listContent: @Composable () -> Unit,
    paneWidth: MutableState<Dp>,
): @Composable ThreePaneScaffoldScope.() -> Unit = {
    AnimatedPane {
        // Remembered against the state object, so the setter keeps its identity across
        // recompositions and changes only when a different MutableState is passed; it writes
        // straight into that state, so its owner sees the change.
        val listVisibilityHandler = remember(isListVisible) { { value: Boolean -> isListVisible.value = value } }

        GalleryPaneContent(
            paneWidth.value,
            0.dp,
            sharedTransitionScope,
            animatedContentScope,
            pagerState,
            onPaneAction,
            listVisibilityHandler,
            onNavigateBack,
            detailContent,
            onItemSelected,
            listDataSource,
            listContent,
        )
    }
}
