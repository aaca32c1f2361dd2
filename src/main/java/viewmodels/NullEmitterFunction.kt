/*
 * Handles a flow's completion or error by emitting a single null, whatever the throwable is.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector

class NullEmitterFunction(
    private val variant: Int
): suspend (FlowCollector<Any?>, Throwable?) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>, throwable: Throwable?) {
        flowCollector.emit(null)
    }
}
