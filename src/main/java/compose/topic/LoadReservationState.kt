/*
 * Loads the topic detail into topicState, then collects the session data store so that
 * reservedState follows the stored prize-notification flag for this topic.
 */
package compose.topic

import androidx.compose.runtime.MutableState
import compose.gallery.GalleryStateSetter
import app.network.DataStoreHolder as SessionState
import repositories.GalleryApiClient
import repositories.TopicDetailDTO as TopicDetail
import repositories.TopicRepository

class LoadReservationState(
    val repository: TopicRepository,
    val topicId: String,
    val dataStore: SessionState,
    val topicState: MutableState<TopicDetail?>,
    val reservedState: MutableState<Boolean>,
) {
    suspend fun run() {
        topicState.value = (repository as GalleryApiClient).getTopicDetail(topicId)

        // The key is per topic, so a topicId of 42 gives topic_prize_notification_42. It must
        // match the key that SaveReservationFlag writes for the same topicId.
        val key = "topic_prize_notification_$topicId"
        val setter = GalleryStateSetter(1, reservedState as androidx.compose.runtime.Z<Boolean>)
        dataStore.store.collect(
            androidx.compose.foundation.interaction.f(14, setter, key)
        )
    }
}
