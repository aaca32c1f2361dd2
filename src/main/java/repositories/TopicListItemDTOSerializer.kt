package repositories

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * 话题列表条目 [TopicListItemDTO] 的序列化器。
 */
object TopicListItemDTOSerializer : KSerializer<TopicListItemDTO> by serializer()
