/*
 * Runs one creation task as a flow. It first passes the reporter, event name, extras and category
 * to H. It then builds the flow and collects each emission with TaskResultCollector, which shares
 * the callbacks and state with the error handler.
 */
package compose.creation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import utils.StatisticsReporter

suspend fun collectTaskFlow(
    reporter: StatisticsReporter,
    eventName: String,
    extras: Map<String, String>,
    category: String,
    createFlow: () -> Flow<Any?>,
    onUpdate: (Any?) -> Unit,
    state: MutableState<Any?>,
    onResult: (Any?) -> Unit,
    onFinish: (Any?) -> Unit,
    isLastStep: Boolean
) {
    _COROUTINE.a.H(reporter, eventName, extras, category)
    // catch handles only exceptions from the flow upstream. An exception thrown inside
    // TaskResultCollector is not routed to TaskFlowHandler.
    val events = createFlow().catch(TaskFlowHandler(onUpdate, state, null))
    events
        .collect(
            TaskResultCollector(reporter, onResult, onFinish, onUpdate, isLastStep, state)
        )
}
