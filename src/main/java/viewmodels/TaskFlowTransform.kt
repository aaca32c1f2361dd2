/*
 * Maps each upstream value to a flow and re-emits everything that flow yields into the collector.
 * An active-task value gets flows built over the tasks table for that task's user, and any other
 * value gets an empty flow. Variant 0 joins a three-second ticker with the task query and wraps
 * the result together with the task. Every other variant joins the task query with the view
 * model's loading state. The variant is fixed when the object is built, so one instance always
 * follows the same pipeline.
 */
package viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import models.TaskRepository as TaskDaoImpl
import models.TaskQueries as TaskQueryBlock
import repositories.Authorized as ActiveTask
import repositories.PairTransform
import viewmodels.MappedFlow2 as MappedTaskFlow

// Switches to the flows of the active task, or to an empty flow when there is none.
internal class TaskFlowTransform(
   completion: Any?,
   private val viewModel: SearchViewModel,
   private val variant: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
   override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // variant 0 picks the ticker-driven pipeline, and every other value picks the
        // loading-state pipeline.
        val source: Flow<Any?> = when (variant) {
            0 -> if (value is ActiveTask) {
                // The ticker supplies a fresh time value every three seconds, alongside whatever
                // the task query emits.
                val ticker = flow<kotlinx.datetime.Instant> { TickerCoroutine(this)() }
                val taskDao = viewModel.repository.database as TaskDaoImpl
                val taskFlow = android.support.v4.media.session.f.o(
                    taskDao.db,
                    arrayOf("tasks"),
                    TaskQueryBlock(value.userInfo.userId, 2)
                )
                val combined = kotlinx.coroutines.flow.m.n(
                    androidx.room.coroutines.l(ticker, taskFlow, PairTransform(3, null)),
                    TaskFlowKeys.comparisonKey
                )
                // The wrapped flow also receives the active task itself and the value 1.
                MappedTaskFlow(combined, value, 1)
            } else {
                emptyFlow()
            }
            else -> if (value is ActiveTask) {
                val taskDao = viewModel.repository.database as TaskDaoImpl
                val taskFlow = android.support.v4.media.session.f.o(
                    taskDao.db,
                    arrayOf("tasks"),
                    TaskQueryBlock(value.userInfo.userId, 1)
                )
                // Here the query is joined with loadingState rather than with a ticker.
                androidx.room.coroutines.l(taskFlow, viewModel.loadingState, PairTransform(3, null))
            } else {
                emptyFlow()
            }
        }
        // With emptyFlow this returns at once. Otherwise it suspends for as long as the chosen
        // source keeps emitting.
        collector.emitAll(source)
    }
}
