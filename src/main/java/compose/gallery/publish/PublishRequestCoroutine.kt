package compose.gallery.publish

import androidx.compose.material3.r2
import viewmodels.AddGallerySuccessEvent
import viewmodels.ScreenState

/**
 * Throws ClassCastException unless state is an AddGallerySuccessEvent.
 */
suspend fun r2.requestPublish(state: ScreenState) {
    val message = (state as AddGallerySuccessEvent).message
    // 14 is the default-argument mask of the call
    r2.b(this, message, 14)
}
