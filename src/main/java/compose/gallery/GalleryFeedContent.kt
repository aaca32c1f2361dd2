package compose.gallery

import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import repositories.CreatorRecommend
import unnamed.MultiCaseLambda
import unnamed.PlainScreens

/*
 * The gallery feed's pieces that GalleryPullToRefreshContent calls and the first commit holds
 * nowhere, written from those calls as plain views (as unnamed/PlainScreens does): a placeholder's
 * hint, the loading indicator and the follow tab's grid of recommended creators.
 */

/** A list's empty or failed placeholder: its hint text. */
fun showEmptyGallery(params: EmptyPlaceholderParams) = PlainScreens.footer(params.hintText)

/** The list's loading content. */
fun showLoadingIndicator() = PlainScreens.loading()

/**
 * The follow tab with nothing followed: the recommended creators in the first commit's grid (MultiCaseLambda kind 5:
 * its header, then each creator's card through ComposeRouteLambda case 1), a card's follow handing the creator's id
 * to followUser, its removal its index to deleteItems.
 */
fun FollowTab(creators: List<CreatorRecommend>, followUser: (String) -> Unit, deleteItems: (Int) -> Unit) =
    LazyVerticalStaggeredGrid(StaggeredGridCells.Fixed(2)) {
        // The grid has two columns. The wrappers cast the grid's values, so ids must be Strings
        // and indices Ints.
        MultiCaseLambda(creators, { userId: Any? -> followUser(userId as String) }, { index: Any? -> deleteItems(index as Int) }, 5)
            .invoke(this)
    }
