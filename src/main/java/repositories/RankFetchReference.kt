/*
 * Passes invoke's arguments unchanged to the client's queryNoTopicTasks.
 */
package repositories

class RankFetchReference(private val receiver: GalleryApiClient) {
    suspend operator fun invoke(
        type: String,
        pageNo: Int?,
        topic: Long?
    ) = receiver.queryNoTopicTasks(type, pageNo, topic)
}
