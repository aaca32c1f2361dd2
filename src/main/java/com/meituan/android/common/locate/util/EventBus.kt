package com.meituan.android.common.locate.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * A conflated event bus: each send replaces the last event that no collector has taken yet, and
 * collectors of flow see every event sent after they start (the paging retry events go through
 * one, see DefaultPermissionGuard's paging role).
 */
class EventBus {
    /**
     * Each event carries a count, so sending the same data twice still changes the state and
     * reaches collectors.
     */
    private val state = MutableStateFlow<Pair<Int, Any?>?>(null)

    val flow: Flow<Any?> = kotlinx.coroutines.flow.flow {
        // The count at collection start is skipped, so an event sent earlier is not replayed.
        val start = state.value?.first ?: 0
        emitAll(state.filterNotNull().filter { it.first > start }.map { it.second })
    }

    fun send(data: Any?) {
        state.value = Pair((state.value?.first ?: 0) + 1, data)
    }
}
