package androidx.compose.foundation.interaction

import kotlinx.coroutines.flow.FlowCollector
import models.PreferencesStore

/**
 * The decompiler's merged flow collector (short name f): the mode picks what an emission does.
 * Mode 14 reads a topic's prize-reservation flag, stored under key in the preferences, and hands
 * it (false while unset) on to collector. Mode 11 reports the pager's page (compose.PagerCollector), the
 * item of items at that page with it, to the reporter in key.
 */
class f(private val mode: Int, private val target: Any?, private val key: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other mode drops the emission.
        when (mode) {
            // value must be an Int page index. An index past the end of target gives a null tab
            // rather than an exception.
            11 -> (key as utils.StatisticsReporter).report(com.sankuai.analytics.lite.data.EventType.MODEL_VIEW, "page",
                mapOf("custom" to mapOf("index" to value, "tab" to (target as List<*>).getOrNull(value as Int)?.toString())), null)
            // A null map or a missing key emits false instead of null.
            14 -> (target as FlowCollector<Any?>).emit((value as PreferencesStore).booleanMutableMap?.get(key) ?: false)
        }
    }
}
