package repositories

/** The topics the gallery shows (topic/public endpoints), and binding works to a topic. */
interface TopicRepository {
    /** The ranked topic list; empty when it can't be had. */
    suspend fun getTopicList(): List<TopicListItemDTO>

    /** One page of a topic's works, sorted by [sort]. */
    suspend fun listTopics(topicId: String, sort: FeedCategory, page: Int, pageSize: Int): List<GalleryWorkDetail>

    /**
     * Binds each id in taskIds to topicId. Callers must build an ArrayList, not just any List.
     */
    suspend fun bindTaskToTopic(topicId: String, taskIds: ArrayList<String>): Boolean
}
