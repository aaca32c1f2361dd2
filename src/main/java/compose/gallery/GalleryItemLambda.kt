/*
 * Holds composable lambdas as values on a singleton, so every caller shares one instance for grid
 * cells and button labels instead of building a new lambda at each use.
 */
package compose.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object GalleryItemLambda {
    val followGridItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        FollowGridItem()
    }

    /**
     * This row content and the list content below draw nothing; the list lambda ignores the list
     * it is given.
     */
    val emptyButtonContent: @Composable RowScope.() -> Unit = {}

    val emptyListContent: @Composable (List<Any?>) -> Unit = {}

    /**
     * This label takes its weight from bodyMedium, the next two use SemiBold and the last uses
     * Bold. Only the first two apply bodyMedium; the last two keep the surrounding text style.
     */
    val submitComplaintButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "提交投诉",
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    val makeSameButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "做同款",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    val takeDownButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "下架",
            fontWeight = FontWeight.SemiBold,
        )
    }

    val thinkAgainButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "再想想",
            fontWeight = FontWeight.Bold,
        )
    }

    val galleryGridItem: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        GalleryGridItem()
    }
}
