package androidx.compose.foundation.interaction

import kotlinx.coroutines.flow.FlowCollector
import models.PreferencesStore

/**
 * The decompiler's merged flow collector (short name f): the mode picks what an emission does.
 * Mode 14 reads a topic's prize-reservation flag, stored under key in the preferences, and hands
 * it (false while unset) on to collector.
 */
class f(private val mode: Int, private val target: Any?, private val key: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            14 -> (target as FlowCollector<Any?>).emit((value as PreferencesStore).booleanMutableMap?.get(key) ?: false)
        }
    }
}
