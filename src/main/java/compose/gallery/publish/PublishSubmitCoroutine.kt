package compose.gallery.publish

import androidx.compose.material3.r2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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

/**
 * submitPublish as its Java caller (PublishEventCollector) launches it: a block (scope,
 * continuation) that shows the failure event's message on the host it was made with.
 */
class PublishSubmitCoroutine(
    private val host: r2,
    private val state: ScreenState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(ignored: Any?, continuation: Any?): Any? =
        suspend { host.submitPublish(state) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
