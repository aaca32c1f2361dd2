// Stand-in under the short name the lowered code uses (androidx.compose.material3.internal.L) for a
// compiled flow class whose kind picks what it does with its source: kind 8, the task progress of
// SearchViewModel, collects the source through the view model's TaskStateCollector. Kinds 7 and 9
// (PagedViewModel's login-state mapping, the topic pager's page mapping) wait on their callers.
package androidx.compose.material3.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import viewmodels.SearchViewModel
import viewmodels.TaskStateCollector

class L(val kind: Int, val source: Flow<Any?>, val owner: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        8 -> source.collect(TaskStateCollector(collector, owner as SearchViewModel))
        else -> throw IllegalArgumentException("flow kind $kind")
    }
}
