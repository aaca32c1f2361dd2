package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope
import repositories.AdItem
import repositories.CreatorRecommend
import repositories.WorkItem
import unnamed.PlainScreens
import utils.ListScrollStateHelper
import viewmodels.TabViewModel2

/*
 * The gallery feed's pieces that GalleryPullToRefreshContent calls and the first commit holds
 * nowhere, written from those calls as plain views (as unnamed/PlainScreens does): a placeholder's
 * hint, the loading indicator, the follow tab's recommended creators, and a grid cell.
 */

/** A list's empty or failed placeholder: its hint text. */
fun showEmptyGallery(params: EmptyPlaceholderParams) = PlainScreens.footer(params.hintText)

/** The list's loading content. */
fun showLoadingIndicator() = PlainScreens.loading()

/** The follow tab with nothing followed: the recommended creators; a click follows one, the card's last action removes it. */
fun FollowTab(creators: List<CreatorRecommend>, followUser: (String) -> Unit, deleteItems: (Int) -> Unit) = Column {
    creators.forEachIndexed { index, creator ->
        PlainScreens.creator(creator, {}, { _: Any? -> creator.userId?.let(followUser) }, { deleteItems(index) })
    }
}

/**
 * A grid cell: a work opens on click (its index kept in the list helper) and hands its author on;
 * an ad slot offers to join the community.
 */
fun showWorkItem(
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    item: Any?,
    tabIndex: Int,
    pagerIndex: Int,
    coroutineScope: CoroutineScope,
    onJoinCommunity: () -> Unit,
    onWorkSelected: (Any?) -> Unit,
    onAuthorClick: (Any?) -> Unit,
    listState: ListScrollStateHelper,
    viewModel: TabViewModel2,
    snackbarHostState: SnackbarHostState,
) {
    when (item) {
        is WorkItem -> Column {
            Text(item.work.id)
            item.work.nickname?.let { Text(it) }
            Button(onClick = { listState.openedIndex = pagerIndex; onWorkSelected(item.work) }) { Text("onWorkSelected") }
            Button(onClick = { onAuthorClick(item.work.authorId) }) { Text("onAuthorClick") }
        }
        is AdItem -> Button(onClick = onJoinCommunity) { Text("onJoinCommunity") }
    }
}
