package repositories

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * 创作者推荐 [CreatorRecommend] 的序列化器。
 */
object CreatorRecommendSerializer : KSerializer<CreatorRecommend> by serializer()
