package viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import models.TaskDaoImpl
import models.TaskQueryBlock
import repositories.ActiveTask
import repositories.ActiveTaskState
import repositories.PairTransform

// Switches to the flows of the active task, or to an empty flow when there is none.
internal class TaskFlowTransform(
   private val variant: Int,
   private val viewModel: TaskProgressViewModel
) {
   suspend operator fun invoke(collector: FlowCollector<Any?>, value: ActiveTaskState) {
        // Variant 0 combines the task row with a three-second ticker; any other variant pairs the
        // task row with the view model's source flow.
        val source: Flow<Any?> = when (variant) {
            0 -> if (value is ActiveTask) {
                // Ticks drive recomputation even when the task row itself does not change.
                val ticker = flow<kotlinx.datetime.Instant> { TickerCoroutine(this)() }
                val taskDao = viewModel.taskRepository.taskDao as TaskDaoImpl
                // Observes the "tasks" table, so any write to it re-runs the query for this task
                // id.
                val taskFlow = android.support.v4.media.session.f.o(
                    taskDao.database,
                    arrayOf("tasks"),
                    TaskQueryBlock(value.task.id, 2)
                )
                // Combined values are filtered by TaskFlowKeys.comparisonKey before mapping.
                val combined = kotlinx.coroutines.flow.m.n(
                    androidx.room.coroutines.l(ticker, taskFlow, TickTaskCombiner(3, null, 1)),
                    TaskFlowKeys.comparisonKey
                )
                MappedTaskFlow(combined, value, 1)
            } else {
                // With no active task nothing is emitted, and the previous task's flows are no
                // longer collected.
                emptyFlow()
            }
            else -> if (value is ActiveTask) {
                val taskDao = viewModel.taskRepository.taskDao as TaskDaoImpl
                val taskFlow = android.support.v4.media.session.f.o(
                    taskDao.database,
                    arrayOf("tasks"),
                    TaskQueryBlock(value.task.id, 1)
                )
                androidx.room.coroutines.l(taskFlow, viewModel.sourceFlow, PairTransform(3, null))
            } else {
                emptyFlow()
            }
        }
        // Suspends until the chosen flow completes; the ticker flow never completes on its own.
        collector.emitAll(source)
    }
}
