package compose.gallery.publish

import androidx.compose.material3.r2
import viewmodels.AddGalleryFailEvent
import viewmodels.ScreenState

/**
 * Throws ClassCastException unless state is an AddGalleryFailEvent.
 */
private suspend fun r2.submitPublish(state: ScreenState) {
    val message = (state as AddGalleryFailEvent).message
    // 10 is the default-argument mask of the call
    r2.b(this, message, 10)
}
