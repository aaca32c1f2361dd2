package compose.gallery.publish

import androidx.compose.material3.r2
import compose.gallery.GalleryTab
import io.ktor.http.cio.a
import kotlinx.coroutines.delay as j
import kotlinx.coroutines.launch as x
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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
    // A work published under one topic opens that topic; otherwise the user is sent to the follow
    // tab.
    if (event.withOnlyOneTopic) {
        event.topicId?.let { onPost(it, null) }
    } else {
        onFollow(GalleryTab.FOLLOW)
    }
}

/**
 * The publish flow as its Java caller (PublishEventCollector) launches it: a block (scope,
 * continuation) that runs publishFlow with the arguments it was made with.
 */
class PublishFlowCoroutine(
    private val scope: a,
    private val state: ScreenState,
    private val onFollow: Function1<*, *>,
    private val postHelper: r2,
    private val onPost: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(ignored: Any?, continuation: Any?): Any? =
        suspend { publishFlow(scope, state, onFollow as (GalleryTab) -> Unit, postHelper, onPost as (String, Any?) -> Unit) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
