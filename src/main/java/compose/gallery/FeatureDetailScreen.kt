package compose.gallery

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import androidx.paging.map
import compose.utils.collectAsItemProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import repositories.WorkItem
import viewmodels.GalleryViewModel

/**
 * A workflow feature's page (the FeatureDetail route, kotlin.math.b.b), which the first commit holds
 * only in its pieces, written from them: the feature's id and back (unnamed.PlainScreens.viewer),
 * then the works made with it (GalleryViewModel's public works of that SKU, each a WorkItem) in the
 * first commit's grid (StaggeredGridContent2), whose cells open their work.
 */
object FeatureDetailScreen {
    @JvmStatic fun show(id: Long, galleryViewModel: Any?, onBack: Function0<*>, onOpenWork: Function1<*, *>, sharedScope: Any?, animatedScope: Any?) {
        val composer = currentComposer()
        val viewModel = galleryViewModel as GalleryViewModel? ?: koinViewModel<GalleryViewModel>(key = "feature$id") { parametersOf(id.toString()) }
        unnamed.PlainScreens.viewer(id, onBack)
        val works = remember(viewModel) { viewModel.combinedState.map { page -> page.map { WorkItem(it, 0) } } }
        @Suppress("UNCHECKED_CAST")
        val items = (works as Flow<PagingData<*>>).collectAsItemProvider()
        val itemCount = remember(viewModel) { androidx.compose.runtime.d.L(0) }
        if (itemCount.i() != items.itemCount) itemCount.j(items.itemCount)
        val gridState = remember(viewModel) { androidx.compose.foundation.lazy.staggeredgrid.y() }
        @Suppress("UNCHECKED_CAST")
        val onItem = object : kotlin.jvm.functions.k { override fun invoke(p1: Any?): Any? = (onOpenWork as (Any?) -> Any?)(p1) }
        compose.StaggeredGridContent2(gridState, items, sharedScope as androidx.compose.animation.w0, animatedScope as androidx.compose.animation.o,
            id, onItem, viewModel, android.support.v4.media.session.f.D(composer, 0, 0), PaddingValues(), itemCount).invoke(composer, 0)
    }
}
