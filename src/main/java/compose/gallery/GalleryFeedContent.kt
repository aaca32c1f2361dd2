package compose.gallery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
 * A grid cell: a work opens on click (its index kept in the list helper);
 * an ad slot offers to join the community. The author's button hands the work on (its author page opens from it).
 * The like button plays the like animation once the like succeeds; no Lottie frames are drawn, so a
 * played animation shows as its name.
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
    // The feed's paging source hands works as they are; a mapped list wraps them in WorkItem.
    val work = (item as? WorkItem)?.work ?: item as? repositories.GalleryWork
    when {
        work != null -> Column {
            Text(work.id)
            work.nickname?.let { Text(it) }
            Button(onClick = { listState.openedIndex = pagerIndex; onWorkSelected(work) }) { Text("onWorkSelected") }
            Button(onClick = { onAuthorClick(work) }) { Text("onAuthorClick") }
            // Liking is the first commit's click handler (LaunchAction kind 0): through the tab's view model,
            // and the like animation (PlayLikeAnimationCoroutine) plays only when it succeeds.
            val animation = remember(work.id) { io.github.alexzhirkevich.compottie.j() }
            val isPlaying = remember(work.id) { mutableStateOf(false) }
            val like: suspend (Boolean) -> Result<Boolean> = { liked -> viewModel.load(work.id, liked).map { it == true } }
            val onLike = LaunchAction(
                io.ktor.http.cio.a.of(coroutineScope.coroutineContext),
                kotlin.jvm.functions.n { liked, continuation -> @Suppress("UNCHECKED_CAST") (like as (Any?, Any?) -> Any?)(liked, continuation) },
                work.isILiked, animation, io.github.alexzhirkevich.compottie.A(), isPlaying, 0,
            )
            Button(onClick = { onLike.invoke() }) { Text("onLike") }
            if (!isPlaying.value && animation.progress >= 1f) Text("likeAnimation")
        }
        item is AdItem -> Button(onClick = onJoinCommunity) { Text("onJoinCommunity") }
    }
}
