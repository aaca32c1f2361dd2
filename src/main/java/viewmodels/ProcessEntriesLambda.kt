/*
 * Removes one item from a TopicViewModel's selection and closes it as the active item. The body
 * walks the current items map, deselects the entry whose key matches the removed item's task id,
 * and moves every later selection one rank down. It keeps only selected entries, publishes that
 * map to itemsFlow, and then clears activeItemState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import models.TopicImageItem

internal class ProcessEntriesLambda(
    completion: Continuation<Any?>?,
    private val state: TopicImageItem,
    private val viewModel: TopicViewModel
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        create(p1, p2).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): ProcessEntriesLambda =
        ProcessEntriesLambda(completion as Continuation<Any?>, state, viewModel)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // Rank of the removed item. Only ranks above it shift: for example, selected ranks 1,
            // 3 and 4 with 2 removed become 1, 2 and 3.
            val removedIndex = state.selectedIndex
            val items = viewModel.itemsFlow.value
            // Sized to the map, since exactly one pair is added per entry.
            val list = ArrayList<Pair<Long, TopicImageItem>>(items.size)

            for (entry in items.entries) {
                val key = entry.key
                val answer = entry.value
                // Deselect the removed item and shift the selections ranked after it
                val updated = if (key == state.task.id) {
                    answer.copy(isSelected = false, selectedIndex = -1)
                } else if (answer.isSelected) {
                    val index = answer.selectedIndex
                    if (index > removedIndex) {
                        answer.copy(selectedIndex = index - 1)
                    } else {
                        answer
                    }
                } else {
                    answer
                }
                list.add(Pair(key, updated))
            }

            // The removed entry now has isSelected false, so this filter drops it, together with
            // any entry that was never selected.
            val selected = ArrayList<Pair<Long, TopicImageItem>>()
            for (element in list) {
                if (element.second.isSelected) {
                    selected.add(element)
                }
            }
            // toMap keeps the order of the pairs, which is the original map's iteration order.
            val selectedMap = selected.toMap()
            label = 1
            // tryEmit on a MutableStateFlow always succeeds and replaces the whole items map.
            viewModel.itemsFlow.tryEmit(selectedMap)
            if (Unit == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Runs only after the new map is published.
        viewModel.activeItemState.value = null
        return Unit
    }
}
