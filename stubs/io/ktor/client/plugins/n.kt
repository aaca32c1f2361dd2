// Stand-in for the compiled lambda the code builds under a short name (io.ktor.client.plugins.n):
// on each reload signal, a fresh pager over the tab's gallery works, cached in the scope
// (paging-common's Pager and cachedIn).
package io.ktor.client.plugins

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import compose.gallery.GalleryTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import repositories.GalleryRepository
import repositories.GalleryWork
import repositories.GalleryWorkPagingSource

class n(
    continuation: Any?,
    private val scope: CoroutineScope,
    private val registry: GalleryRepository,
    private val tab: GalleryTab
) : suspend (Any?) -> Flow<PagingData<GalleryWork>> {
    override suspend fun invoke(signal: Any?): Flow<PagingData<GalleryWork>> =
        Pager(PagingConfig(pageSize = 20)) { GalleryWorkPagingSource(tab, registry) }.flow.cachedIn(scope)
}
