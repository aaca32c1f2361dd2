/*
 * Requests ranked topics with a page size of five. Each raw DTO becomes a list item, built with
 * the help of its optional extend JSON. Exactly one list goes to the collector, and any failure in
 * the request or mapping sends an empty list instead of throwing.
 */
package repositories

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<TopicListItemDTO>>.fetchRankTopics(repository: GalleryApiClient) {
    val result: List<TopicListItemDTO> = try {
        val rankTopics = repository.httpClient.get("topic/public/get/rank/list") {
            parameter("pageSize", 5)
        }.body<List<TopicRawDTO>>()

        // Transform raw DTOs into list items
        val topics = rankTopics.mapIndexed { index, dto ->
            // 解析 Extend Json
            val ext = try {
                // A missing or undecodable extend JSON leaves ext null, so that topic falls back
                // to defaults and the rest of the list still loads.
                dto.commonExtendJson?.let {
                    repository.json.decodeFromString<TopicListCommonExtend>(it)
                }
            } catch (e: Exception) {
                null
            }

            // 处理背景色 (兼容线性渐变 -> 双色变体)
            val bg = ext?.bgColor ?: "linear-gradient(0deg, #CED3FF 16%, #7482FF 100%)"

            val colorVariant = if (bg.startsWith("linear-gradient")) {
                // 提取颜色
                bg.substringAfter("linear-gradient(0deg, ").removeSuffix(")")
                    .split(",")
                    .map { it.trim().split(" ")[0] }
            } else {
                listOf(bg, bg)
            }

            val startColor = colorVariant.getOrNull(0)?.trim() ?: "#CED3FF"
            val endColor = colorVariant.getOrNull(1)?.trim() ?: "#7482FF"

            // Topics without a cover image take the three default covers in turn by position:
            // index 4 gets defaultCoverImages[1].
            val coverUrl = ext?.coverImage?.let { "https://images.example/$it" }
                ?: defaultCoverImages[index % 3]

            // isPrize is false when no extend data was decoded.
            TopicListItemDTO(
                id = dto.id,
                title = dto.title,
                bgColor = bg,
                coverImage = coverUrl,
                isPrize = ext?.isPrize ?: false,
                prizeUrl = ext?.prizeUrl
            )
        }

        // debug 内容
        println("Debug: Successfully transformed topics: $topics")
        topics

    } catch (e: Exception) {
        // The error is printed and swallowed, and the collector then receives an empty list.
        e.printStackTrace()
        emptyList()
    }
    emit(result)
}

/** Covers for ranked topics whose extend JSON names none, taken in turn. */
internal val defaultCoverImages = listOf(
    "https://images.example/topic_cover_1.png",
    "https://images.example/topic_cover_2.png",
    "https://images.example/topic_cover_3.png",
)
