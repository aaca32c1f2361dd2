package viewmodels

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import compose.gallery.GalleryTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import models.UserInfo
import repositories.GalleryRepository
import repositories.RelationRepository

class TabViewModel2(
    val tab: GalleryTab,
    private val repository3: GalleryRepository,
    private val cache: RelationRepository,
) : TaskViewModel(repository3) {

    /**
     * A tab with no prepared job gets a single empty page instead of null.
     */
    @Suppress("UNCHECKED_CAST")
    val itemsFlow: Flow<PagingData<Any>> = (repository3.pendingStates[tab]?.value?.invoke() as Flow<PagingData<Any>>?)?.cachedIn(viewModelScope)
        ?: flowOf(PagingData.from(emptyList()))

    /**
     * When the repository has no flow for this tab, a new local flow is used that nothing else
     * emits to.
     */
    val pageFlow: MutableSharedFlow<Unit> = repository3.loadingByCategory[tab] ?: MutableSharedFlow()
    val loadingFlow: MutableSharedFlow<Int> = repository3.pendingByCategory[tab] as? MutableSharedFlow<Int> ?: MutableSharedFlow()
    /** The ids of the peers the user follows or is friends with, kept by the follow tab. */
    val followedIds = MutableStateFlow<List<String>>(emptyList())
    /** The follow tab's empty-state holder (recommended creators), made on first read. */
    val stateHolder: StateFlow<Any> by lazy { MutableStateFlow<Any>(GalleryStateHolder(viewModelScope, repository3, cache)) }
    /** Likes the work, or unlikes it when it is liked now (isLiked, the state before); a failure comes back in the Result. */
    suspend fun toggleLike(id: String, isLiked: Boolean): Result<String> = repository3.updateLike(id, isLiked)
    val lazyFeed by lazy {
        itemsFlow.cachedIn(viewModelScope)
    }
    init {
        // Only the follow tab tracks relations; other tabs leave followedIds as they are.
        if (tab == GalleryTab.FOLLOW) {
            viewModelScope.launch {
                cache.relationState.collect { graph ->
                    this@TabViewModel2.followedIds.update { current ->
                        val merged = current.filter { id -> graph[id].let { it == null || it == 1 || it == 2 } } + graph.entries
                            .filter { it.value == 1 || it.value == 2 }
                            .map { it.key }
                        // Held ids that the graph marks as neither following nor friend are dropped,
                        // following and friend peers are added to the ids already held, and
                        // duplicates are dropped while first-seen order is kept.
                        merged.toSet().toList()
                    }
                }
            }
        }
    }
}
