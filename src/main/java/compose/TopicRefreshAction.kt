package compose

import androidx.compose.runtime.MutableState
import app.network.DataStoreHolder
import compose.topic.SaveReservationFlag
import kotlinx.coroutines.launch

/**
 * The topic list's action (TopicListContent remembers it per scope, store, topic and callback): on
 * the list's scope it saves the topic's reservation flag through SaveReservationFlag, which flips
 * the state first, then hands the topic id to the callback.
 */
class TopicRefreshAction(
    val scope: io.ktor.http.cio.a,
    val state: MutableState<Boolean>,
    val dataStore: DataStoreHolder,
    val topicId: String,
    val onDone: Function1<Any?, Any?>,
) : Function0<Any?> {
    /**
     * The launched job is returned, and the callback runs inside it rather than right away.
     */
    override fun invoke(): Any? = scope.launch {
        // The callback runs only after the flag has been saved. If saving throws, the callback is
        // never called.
        SaveReservationFlag(dataStore, topicId, state).run()
        onDone.invoke(topicId)
    }
}
