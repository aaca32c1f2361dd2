package compose.gallery

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

// The gallery grids' fixed items that the first commit calls and holds nowhere, written from their
// callers (GalleryItemLambda) as the other lost pages are (unnamed.PlainScreens): a line naming each.

/** The follow tab's fixed grid item. */
@Composable
fun LazyStaggeredGridItemScope.FollowGridItem() = unnamed.PlainScreens.footer("follow")

/** The gallery tab's fixed grid item. */
@Composable
fun LazyStaggeredGridItemScope.GalleryGridItem() = unnamed.PlainScreens.footer("gallery")
