// Stand-in for the compiled lambda the code builds under a short name (io.ktor.client.plugins.n):
// on each reload signal, a fresh pager over the tab's gallery works, cached in the scope
// (paging-common's Pager and cachedIn); each work comes as the list entry the feed's cell shows
// (WorkItem, numbered in order), with the local likes and unlikes applied (viewmodels.mapFollowState).
package io.ktor.client.plugins

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import compose.gallery.GalleryTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repositories.GalleryRepository
import repositories.GalleryWorkPagingSource
import repositories.WorkItem
import viewmodels.mapFollowState

class n(
    continuation: Any?,
    private val scope: CoroutineScope,
    private val registry: GalleryRepository,
    private val tab: GalleryTab
) : suspend (Any?) -> Flow<PagingData<WorkItem>> {
    override suspend fun invoke(signal: Any?): Flow<PagingData<WorkItem>> {
        val works = Pager(PagingConfig(pageSize = 20)) { GalleryWorkPagingSource(tab, registry) }.flow.cachedIn(scope)
        return combine(works, registry.likedIds, registry.unlikedIds) { page, liked, unliked ->
            val counter = kotlin.jvm.internal.Ref.IntRef()
            page.map { mapFollowState(WorkItem(it, 0), liked, unliked, counter) }
        }.cachedIn(scope)
    }
}
