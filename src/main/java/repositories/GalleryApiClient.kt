/*
 * Talks to the gallery and topic HTTP endpoints through the injected Ktor client and serves them
 * as a TopicRepository. Each method builds one request against a relative path and decodes the
 * response body. Error handling differs by method: bindTaskToTopic and queryNoTopicTasks turn
 * failures into false or an empty response, getTopicDetail logs and rethrows, and listTopics lets
 * exceptions reach the caller. getTopicDetail also decodes a nested JSON string with the shared
 * json instance and fills in defaults for missing fields. hasNoTopicTasks and lookup are thin
 * wrappers over the other queries.
 */
package repositories

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

class GalleryApiClient(
    val httpClient: HttpClient
):TopicRepository {
    /**
     * Only used to decode the topic's commonExtendJson string, so extra keys in that payload do
     * not make decoding fail.
     */
    val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Success means status exactly 200, so other 2xx codes such as 204 yield false. Any exception
     * is printed and also reported as false.
     */
    override suspend fun bindTaskToTopic(topicId: String, taskIds: ArrayList<String>): Boolean {
        return try {
            val response: HttpResponse = httpClient.request {
                url("gallery/bindTaskToTopic")
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(
                    BindTaskToTopicRequest(
                        topicId = topicId,
                        taskIds = taskIds
                    )
                )
            }
            response.status.value == 200
        } catch (e: Exception) {
            println("Error binding tasks to topic: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * The before and pageSize parameters are sent only when non-null. Any network or decoding
     * failure returns a default TaskListResponse instead of throwing.
     */
    suspend fun queryNoTopicTasks(
        topicId: String,
        pageSize: Int?,
        before: Long?
    ): TaskListResponse {
        return try {
            val response: HttpResponse = httpClient.request {
                url("workflow/task/queryNoTopicTaskByUser")
                parameter("topicId", topicId)
                if (before != null) {
                    parameter("before", before)
                }
                if (pageSize != null) {
                    parameter("pageSize", pageSize)
                }
                parameter("posterUrlShow", true)
                method = HttpMethod.Get
            }

            val responseBody: TaskListResponse = response.body()
            responseBody
        } catch (e: Exception) {
            TaskListResponse()
        }
    }

    /** A topic's detail by its id, as topicLookupBlock asks for it through AuthRepository.service. */
    suspend fun lookup(topicId: String): TopicDetailDTO = getTopicDetail(topicId)

    /**
     * Unlike the other queries, a failure here is logged and then rethrown, so callers of lookup
     * see the exception.
     */
    suspend fun getTopicDetail(topicId: String): TopicDetailDTO {
        try {
            // 1. 获取原始DTO
            val raw: TopicRawDTO = httpClient.request("topic/public/get") {
                parameter("topicId", topicId)
                method = HttpMethod.Get
            }.body()
            // 2. 解析extend JSON
            val extend = raw.commonExtendJson?.let { extendJson ->
                json.decodeFromString(TopicListCommonExtend.serializer(), extendJson)
            }

            // 3. 映射到UI专用DTO
            val skuId = raw.skuIds?.firstOrNull()
            // The detail image stays null when there is no extend data or no detailImage. The
            // banner falls back to a fixed default image, and the SKU is only the first entry of
            // skuIds, or null when that list is null or empty.
            val detailImageUrl = extend?.detailImage?.let { "https://static.example/$it" }
            val bannerImageUrl = extend?.coverImage?.let { "https://static.example/$it" }
                ?: "https://cdn.example/images/default-banner.png"
            // Missing extend data yields isPrize false and the fixed fallback color.
            val isPrized = extend?.isPrize ?: false
            val bgColor = extend?.bgColor ?: "#FFF86C"
            val prizeImgUrl = extend?.prizeUrl

            val result = TopicDetailDTO(
                id = raw.id,
                title = raw.title,
                description = raw.description,
                status = raw.status,
                skuId = skuId,
                rank = raw.rank,
                detailImage = detailImageUrl,
                headerImage = bannerImageUrl,
                isPrize = isPrized,
                primaryColor = bgColor,
                prizeUrl = prizeImgUrl
            )

            println("Debug: Successfully got topic detail: $result")
            return result
        } catch (e: Exception) {
            println("Error: Failed to get topic detail for topicId=$topicId: ${e.message}")
            e.printStackTrace()
            throw e
        }
    }

    /**
     * There is no try here, so transport or decoding errors propagate to the caller. sort is sent
     * as its value string.
     */
    override suspend fun listTopics(
        topicId: String,
        sort: FeedCategory,
        page: Int,
        pageSize: Int
    ): List<GalleryWorkDetail> {
        val response: HttpResponse = httpClient.request("topic/public/list") {
            parameter("topicId", topicId)
            parameter("page", page)
            parameter("pageSize", pageSize)
            parameter("sort", sort.value)
            method = HttpMethod.Get
        }

        return response.body()
    }

    /** The ranked topics, as fetchRankTopics builds them. */
    override suspend fun getTopicList(): List<TopicListItemDTO> = flow { fetchRankTopics(this@GalleryApiClient) }.single()

    /**
     * A page size of 1 is enough because only total is read. When the query fails, the result
     * depends on the default total of TaskListResponse.
     */
    suspend fun hasNoTopicTasks(topicId: String): Boolean {
        return queryNoTopicTasks(topicId, 1, null).let { response ->
            response.total > 0
        }
    }
}
