package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import repositories.TopicRepository

/**
 * A pane of the gallery's three-pane scaffold, which galleryPaneLambda calls and the first commit
 * holds nowhere, written from that call as a plain view: the pane's width with its top padding,
 * the list content above the detail content. The scopes, pager, callbacks and data source are
 * handed on by the caller for the pane's content; this plain pane uses none of them itself.
 */
internal fun GalleryPaneContent(
    paneWidth: Dp,
    topPadding: Dp,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    pagerState: PagerState,
    onPaneAction: (Any?) -> Unit,
    onListVisibilityChange: (Boolean) -> Unit,
    onNavigateBack: () -> Unit,
    detailContent: () -> Unit,
    onItemSelected: (Any?) -> Unit,
    listDataSource: TopicRepository,
    listContent: () -> Unit,
) = Column(Modifier.width(paneWidth).padding(top = topPadding)) {
    // The list sits above the detail in the column. Only the width, the padding and these two
    // calls take effect; every other parameter is unused.
    listContent()
    detailContent()
}
