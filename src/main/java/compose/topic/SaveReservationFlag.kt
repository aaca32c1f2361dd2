/*
 * Marks a topic as reserved. The UI state flips first, and then the per-topic notification key
 * that LoadReservationState reads is written to the session data store.
 */
package compose.topic

import androidx.compose.runtime.MutableState
import app.network.DataStoreHolder as SessionState
import app.network.SetFlagAction

class SaveReservationFlag(
    val dataStore: SessionState,
    val topicId: String,
    val reservedState: MutableState<Boolean>,
) {
    suspend fun run() {
        reservedState.value = true
        val key = "topic_prize_notification_$topicId"
        dataStore.updateData(SetFlagAction(key, null))
    }
}
