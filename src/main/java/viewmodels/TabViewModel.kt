package viewmodels

import androidx.lifecycle.ViewModel
import compose.personal.PersonalTab
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import repositories.GalleryWork
import repositories.GalleryRepository2

/**
 * Keeps the tab it was created for; loading goes straight to the repository with no caching in
 * this method.
 */
class TabViewModel(val tab: PersonalTab, val repository: GalleryRepository2) : ViewModel() {

    /** The paging flow made for each tab, once (PublicWorksPage makes it and keeps it here). */
    val flowCache = mutableMapOf<PersonalTab, Flow<PagingData<GalleryWork>>?>()

    /** The flow a page shows when none could be made for its tab: an empty list. */
    val defaultFlow = MutableStateFlow<Flow<PagingData<GalleryWork>>>(flowOf(PagingData.empty()))

    internal val cache = mutableMapOf<String, Any>()

    private val refreshSignal by lazy { MutableSharedFlow<Unit>() }

    suspend fun loadTabData(nickname: String, isMe: Boolean) =
        repository.fetchUserInfo(nickname, isMe)
}

/** The personal page's tab view model under the name CreateFlowLambda gives it: its values by key (cache) and its refresh signal. */
typealias OperatorFactory = TabViewModel
