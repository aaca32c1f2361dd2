package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import androidx.paging.cachedIn
import models.UserInfo
import repositories.GalleryFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repositories.GalleryRepository
import repositories.LikedWorkRepository
import repositories.Authorized
import repositories.TaskRepository
import repositories.UserRepository
import compose.Mine.MineSection

class MineViewModel(
    val userRepository: UserRepository,
    val taskRepository: TaskRepository,
    val likedWorkRepository: LikedWorkRepository,
    val galleryRepository: GalleryRepository,
) : ViewModel() {

    /**
     * One flag per MineSection, all starting true; TabPagingMapper clears a section's flag once
     * any of its items pass through.
     */
    val tabLoading = MineSection.entries.associateWithTo(mutableMapOf()) { MutableStateFlow(true) }

    /**
     * Logged in maps to LoggedInMineState with each section's flow (sectionFlows); any other login
     * state maps to LoggedOutMineState.
     */
    val uiState: StateFlow<MineUiState> =
        userRepository.loginState.map { state ->
            if (state is Authorized) LoggedInMineState(state.userInfo, sectionFlows(state.userInfo)) else LoggedOutMineState
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            when (val state = userRepository.loginState.value) {
                is Authorized -> {
                    // Every tab starts with an empty page that is still refreshing.
                    val allWorks = PagingData.empty<Any>(
                        LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
                    )
                    // Each tab gets its own empty PagingData, so no instance is shared between
                    // tabs.
                    val publicWorks = PagingData.empty<Any>(
                        LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
                    )
                    val likedWorks = PagingData.empty<Any>(
                        LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
                    )
                    // Each tab maps to a lambda that yields a one-item flow of its empty page.
                    LoggedInMineState(
                        state.userInfo,
                        mapOf(
                            MineSection.AllWorks to { flowOf(allWorks) },
                            MineSection.PublicWorks to { flowOf(publicWorks) },
                            MineSection.LikedWorks to { flowOf(likedWorks) },
                        ),
                    )
                }
                else -> LoggedOutMineState
            },
        )

    /**
     * Each section's works for the user, made once for the login: AllWorks their tasks (the task repository's pager),
     * PublicWorks their works in the gallery (its "mine" filter), LikedWorks the works they liked, each page mapped by
     * TabPagingMapper with the gallery's local likes.
     */
    private fun sectionFlows(user: UserInfo): Map<MineSection, () -> Flow<PagingData<Any>>> = MineSection.entries.associateWith { section ->
        val pages: Flow<PagingData<out Any>> = when (section) {
            MineSection.AllWorks -> taskRepository.pagedTasks(user.userId).flow.cachedIn(viewModelScope)
            MineSection.PublicWorks -> MineWorksPagingSource.pager(galleryRepository) { page, size ->
                galleryRepository.fetchGalleryWorks(page, size, null, GalleryFilter.MINE)
            }.cachedIn(viewModelScope)
            MineSection.LikedWorks -> MineWorksPagingSource.pager(galleryRepository, likedWorkRepository::fetchLikedPage).cachedIn(viewModelScope)
        }
        val flow = combine(pages, galleryRepository.likedIds, galleryRepository.unlikedIds) { data, liked, unliked ->
            TabPagingMapper(section, this)(data, liked, unliked, tabLoading.getValue(section).value)
        }
        return@associateWith { flow }
    }

    /** The mine page's login (its bound reference in compose.MinePageContent): a login is now awaited; gives whether the user is logged in. */
    fun login(): Flow<Boolean> = userRepository.observeState()

    /**
     * Despite the name, this only forwards the like toggle to the gallery repository and returns
     * its Result, without the value.
     */
    suspend fun loadWorks(workId: String, liked: Boolean): Result<Unit> {
        return galleryRepository.updateLike(workId, liked).map { }
    }
}

/** The Mine view model under the name MapTaskCoroutine (its all-works items) gives it. */
typealias TaskExecutor = MineViewModel
