package compose

import androidx.compose.foundation.lazy.staggeredgrid.d
import repositories.GalleryWork
import utils.StatisticsReporter
import viewmodels.GalleryViewModel

/**
 * The workflow page's works grid (GallerySectionContent builds it; the first commit holds it
 * nowhere): two columns of the works made with the workflow, each a work cell (privacy.a.d) in the
 * shared scopes, which hands its work to onItemClick.
 */
class GalleryGridContent(
    val gridState: androidx.compose.foundation.lazy.staggeredgrid.y,
    val items: compose.utils.ItemProvider,
    val sharedTransitionScope: androidx.compose.animation.w0,
    val animatedScope: androidx.compose.animation.o,
    val itemKey: Long,
    val onItemClick: (GalleryWork) -> Unit,
    val galleryViewModel: GalleryViewModel,
    val reporter: StatisticsReporter,
    val innerPadding: androidx.compose.foundation.layout.j0,
    val counter: androidx.compose.runtime.ParcelableSnapshotMutableIntState,
) : Function2<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        val count = items.itemCount
        val cell = { _: Any?, index: Any?, c: Any?, _: Any? ->
            val work = items.b(index as Int) as GalleryWork?
            if (work != null) {
                com.meituan.privacy.a.d(work, index, false, sharedTransitionScope, animatedScope, { onItemClick(work) }, { items.retry() },
                    null, c as androidx.compose.runtime.p, 0, 0)
            }
        }
        val content = { scope: d -> d.p(scope, count, null, androidx.compose.runtime.internal.a(953937030, cell, true), 12) }
        com.xiaomi.mipush.sdk.t.b(androidx.compose.foundation.lazy.staggeredgrid.A(2), null, gridState, innerPadding, null, null, null, true,
            content, composer, 0, 0)
    }
}
