package compose.gallery

import androidx.compose.foundation.layout.Column
import repositories.CreatorRecommend
import unnamed.PlainScreens

/*
 * The gallery feed's pieces that GalleryPullToRefreshContent calls and the first commit holds
 * nowhere, written from those calls as plain views (as unnamed/PlainScreens does): a placeholder's
 * hint, the loading indicator and the follow tab's recommended creators.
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
