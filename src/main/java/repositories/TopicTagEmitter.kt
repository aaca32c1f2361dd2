package repositories

import kotlin.coroutines.Continuation

/**
 * The per-item step of a topic page's map (adaptive.b kind 9): each listed topic becomes a tag to
 * pick, not yet selected. [kind] and [completion] are the compiled lambda's arguments.
 */
class TopicTagEmitter(private val kind: Int, completion: Continuation<Any?>?) : suspend (Any) -> Any {
    override suspend fun invoke(item: Any): Any {
        // An item that is not a TopicListItemDTO throws ClassCastException here.
        val topic = item as TopicListItemDTO
        // Only id and title carry over to the tag.
        return TopicTagData(topic.id, topic.title)
    }
}
