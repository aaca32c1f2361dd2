package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import compose.gallery.GalleryTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import repositories.GalleryRepository
import repositories.TopicGalleryPagingSource
import repositories.TopicRepository
import repositories.UserRepository

/**
 * Exposes a cached paging flow for one topic and tab.
 */
class GalleryTopicViewModel(
    private val topicId: String,
    private val tab: GalleryTab,
    private val topicRepository: TopicRepository,
    internal val galleryRepository: GalleryRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    private val _selectedTopicIds = MutableSharedFlow<Unit>()
    /** Pull refresh starts: emitted when the user pulls the topic list. */
    val selectedTopicIds: MutableSharedFlow<Unit> get() = _selectedTopicIds
    /**
     * Without replay, values emitted before a collector subscribes are lost.
     */
    private val _pendingTopicIds = MutableSharedFlow<Unit>()
    /** A tab was shown and tracked. */
    val pendingTopicIds: MutableSharedFlow<Unit> get() = _pendingTopicIds

    val pagingFlow: Flow<PagingData<Any>>

    init {
        @Suppress("UNCHECKED_CAST")
        val source = com.meituan.passport.interceptor.c.b0 {
            Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) { pagingSource() }.flow
        }.value as Flow<PagingData<Any>>?
        // Without a source, expose a single empty page
        pagingFlow = source?.cachedIn(viewModelScope) ?: flowOf(PagingData.empty())
    }

    /** A fresh paging source for this topic and tab; a pager asks for one on each refresh. */
    internal fun pagingSource() = TopicGalleryPagingSource(topicId, tab, topicRepository, galleryRepository, userRepository)

    /**
     * Failure is returned inside the Result, not thrown.
     */
    suspend fun addGallery(url: String?, filter: Boolean): Result<Any?> =
        galleryRepository.updateLike(url!!, filter)
}
