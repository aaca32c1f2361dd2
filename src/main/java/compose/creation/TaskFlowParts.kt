package compose.creation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import utils.StatisticsReporter
import viewmodels.ErrorState
import viewmodels.SuccessState

/*
 * The creation button's task flow parts that LaunchTask and TaskFlowCollector.kt name and no file
 * holds, written from their calls: the launched block, the flow's error handler and its collector.
 */

/** LaunchTask's launched block: collects the button's task flow (collectTaskFlow) with what the click captured. */
@Suppress("UNCHECKED_CAST")
class TaskFlowCollector(
    private val reporter: StatisticsReporter, private val eventName: String, private val extras: Map<*, *>,
    private val category: String, private val createFlow: () -> Any?, private val onUpdate: (Any?) -> Any?,
    private val state: MutableState<*>, private val onResult: (Any?) -> Any?, private val onFinish: (Any?) -> Any?,
    private val isLastStep: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The unchecked casts on extras, createFlow and state fail only when those values are used,
     * not here.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectTaskFlow(reporter, eventName, extras as Map<String, String>,
        category, createFlow as () -> Flow<Any?>, { onUpdate(it) }, state as MutableState<Any?>, { onResult(it) }, { onFinish(it) }, isLastStep)
}

/** A failed flow: the failure's message is the state, and the buttons are enabled again. */
class TaskFlowHandler(private val onUpdate: (Any?) -> Unit, private val state: MutableState<Any?>,
                      @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        // A failure without a message falls back to the throwable's toString, so the state text is
        // never null.
        state.value = ErrorState(cause.message ?: cause.toString())
        // The buttons are enabled again only after the error state is set.
        onUpdate(true)
    }
}

/**
 * The task flow's events (StartEvent, FinishEvent2, then ErrorState or SuccessState) become the
 * button's state; an error's message goes to onResult and enables the buttons again, the created
 * task goes to onFinish.
 */
class TaskResultCollector(
    private val reporter: StatisticsReporter, private val onResult: (Any?) -> Unit, private val onFinish: (Any?) -> Unit,
    private val onUpdate: (Any?) -> Unit, private val isLastStep: Boolean, private val state: MutableState<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every event becomes the state first, including the start and finish events that the when
        // ignores.
        state.value = value
        // isLastStep and reporter are never read here.
        when (value) {
            is ErrorState -> {
                // In both branches the buttons are enabled again before onResult or onFinish runs.
                onUpdate(true)
                onResult(value.message)
            }
            is SuccessState -> {
                onUpdate(true)
                onFinish(value.task)
            }
        }
    }
}
