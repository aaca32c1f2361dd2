package compose.gallery.publish

import androidx.compose.material3.r2
import compose.gallery.GalleryTab
import io.ktor.http.cio.a
import kotlinx.coroutines.j
import kotlinx.coroutines.x
import viewmodels.AddGallerySuccessEvent
import viewmodels.ScreenState

private suspend fun publishFlow(
    scope: a,
    state: ScreenState,
    onFollow: (GalleryTab) -> Unit,
    postHelper: r2,
    onPost: (String, Any?) -> Unit
) {
    // The message is launched in a separate coroutine so the 600 ms wait below runs alongside it.
    scope.x { postHelper.requestPublish(state) }
    j(600L)
    val event = state as AddGallerySuccessEvent
    // On success the share payload is posted only when present; on failure the user is sent to the
    // follow tab.
    if (event.isPostSuccess) {
        event.messageShareVO?.let { onPost(it, null) }
    } else {
        onFollow(GalleryTab.FOLLOW)
    }
}
