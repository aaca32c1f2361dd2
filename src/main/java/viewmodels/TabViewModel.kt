package viewmodels

import androidx.lifecycle.ViewModel
import compose.personal.PersonalTab
import kotlinx.coroutines.flow.MutableSharedFlow
import repositories.GalleryRepository2

/**
 * Keeps the tab it was created for; loading goes straight to the repository with no caching in
 * this method.
 */
class TabViewModel(private val tab: PersonalTab, private val repository: GalleryRepository2) : ViewModel() {

    private val cache = mutableMapOf<String, Any>()

    private val refreshSignal by lazy { MutableSharedFlow<Unit>() }

    suspend fun loadTabData(nickname: String, isMe: Boolean) =
        repository.fetchUserInfo(nickname, isMe)
}
