// Stand-in under the short name the lowered code uses (androidx.compose.material3.internal.L) for a
// compiled flow class whose kind picks what it does with its source: kind 7 maps PagedViewModel's
// login state to its list state (a logged-in user's list pages through their tasks, the
// repository's pagedTasks); kind 8, the task progress of SearchViewModel, collects the source through the view
// model's TaskStateCollector. Kind 9 maps the topic pager's pages of GalleryWorkDetail to WorkItems
// of a GalleryWork with the same fields (numbered 0; the like-state mapping numbers them).
package androidx.compose.material3.internal

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.map
import repositories.GalleryWork
import repositories.GalleryWorkDetail
import repositories.WorkItem
import repositories.Authorized
import viewmodels.LoggedInState
import viewmodels.LoggedOutState
import viewmodels.SearchViewModel
import viewmodels.TaskStateCollector

class L(val kind: Int, val source: Flow<Any?>, val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        7 -> source.collect { state ->
            collector.emit(if (state is Authorized) LoggedInState(state.userInfo, (owner as viewmodels.PagedViewModel).repository.pagedTasks(state.userInfo.userId).flow as Flow<PagingData<Any>>) else LoggedOutState)
        }
        8 -> source.collect(TaskStateCollector(collector, owner as SearchViewModel))
        9 -> source.collect { page ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((page as PagingData<GalleryWorkDetail>).map { d ->
                WorkItem(GalleryWork(d.auditStatusString, d.authorId, d.id, d.likeCount, d.isTop, d.poster, d.type, d.nickname, d.avatarUrl, isILiked = d.isILiked, skuId = d.skuId), 0)
            })
        }
        else -> throw IllegalArgumentException("flow kind $kind")
    }
}
