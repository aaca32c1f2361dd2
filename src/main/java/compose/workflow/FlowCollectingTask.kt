/*
 * Turns a flow factory into a suspending task. Each run builds a new flow and collects it until it
 * completes or is cancelled, passing every element to a GalleryStateSetter bound to state.
 */
package compose.workflow

import androidx.compose.runtime.Z
import compose.gallery.GalleryStateSetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectingTask(
    private val flowFactory: () -> Flow<*>,
    private val state: Z<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = flowFactory()
        flow.collect(GalleryStateSetter(2, state))
    }
}
