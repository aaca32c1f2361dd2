/*
 * Wraps the gallery HTTP endpoints and keeps client-side gallery state. Fetch methods read pages
 * of works, tags, creators and liked ids, and several of them turn any error into an empty list.
 * The like, complaint and gallery add/remove calls instead rethrow errors as Exceptions with a
 * short message, often built by extractMessage. Liking and unliking record their outcome in two id
 * sets through updateLocalLikeState, and resolveLikeState folds those sets into a work's shown
 * like state and count. Per-tab maps hold shared flows and one lazily built ActionRunner for each
 * GalleryTab.
 */
package repositories

import compose.creation.ActionRunner
import compose.gallery.GalleryTab
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareDelete
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class GalleryRepository(private val httpClient: HttpClient, userRepository: UserRepository, scope: CoroutineScope) {
    /**
     * Only updateLocalLikeState writes these two sets, and it moves an id into one while removing
     * it from the other, so no id is ever in both.
     */
    private val likedIdsState = MutableStateFlow<Set<String>>(emptySet())
    val likedIds     : StateFlow<Set<String>> = likedIdsState
    private val unlikedIdsState = MutableStateFlow<Set<String>>(emptySet())
    val unlikedIds   : StateFlow<Set<String>> = unlikedIdsState
    /**
     * These shared flows have no replay or buffer, so an emit made while nothing collects is
     * dropped rather than queued.
     */
    val loadingByCategory: Map<GalleryTab, MutableSharedFlow<Unit>> = GalleryTab.entries.associateWith { MutableSharedFlow<Unit>() }
    private val pendingByCategoryState: Map<GalleryTab, MutableSharedFlow<Int>> = GalleryTab.entries.associateWith { MutableSharedFlow<Int>() }
    val pendingByCategory: Map<GalleryTab, SharedFlow<Int>> = pendingByCategoryState
    /**
     * Each tab's ActionRunner is built on first access to its Lazy, is handed this repository, and
     * is then reused for that tab.
     */
    val pendingStates: Map<GalleryTab, Lazy<ActionRunner>> = GalleryTab.entries.associateWith { tab -> lazy { ActionRunner(userRepository, this@GalleryRepository, tab, scope) } }
    private val selectedGroupState = MutableStateFlow<Set<String>>(emptySet())
    /** The ids SelectionCombiner's group items select: selectGroup adds them to the selection it is given, deselectGroup takes them out. */
    val selectedGroup: StateFlow<Set<String>> = selectedGroupState
    fun selectGroup(ids: Set<String>, selected: Set<String>) { selectedGroupState.value = selected + ids }
    fun deselectGroup(ids: Set<String>, selected: Set<String>) { selectedGroupState.value = selected - ids }
    /**
     * Every tab's flag starts as true.
     */
    val recommendJobs: Map<GalleryTab, MutableStateFlow<Boolean>> = GalleryTab.entries.associateWith { MutableStateFlow(true) }

    // A work that is currently liked gets unliked, otherwise liked.
    suspend fun updateLike(id: String, isLiked: Boolean): Result<String> = try {
        // Errors from likeWork and unlikeWork already carry a short message; a
        // ClientRequestException that likeWork rethrows unchanged has its response body read by
        // extractMessage instead.
        if (isLiked) unlikeWork(id) else likeWork(id)
        Result.success("")
    } catch (e: Exception) {
        Result.failure(Exception(extractMessage(e)))
    }

    suspend fun fetchGalleryWorks(page: Int, pageSize: Int, sort: FeedCategory?, filter: GalleryFilter?): List<GalleryWork> =
        httpClient.prepareGet("gallery/list") {
            parameter("page", page)
            parameter("pageSize", pageSize)
            parameter("sort", sort?.value)
            // Any non-null filter sends "mine", whatever its value. A null value leaves the
            // parameter out, because Ktor's parameter() skips nulls.
            parameter("filter", if (filter != null) "mine" else null)
        }.execute().body<List<GalleryWork>>()

    suspend fun fetchPublicWorks(page: Int, pageSize: Int, sort: FeedCategory?): List<GalleryWork> =
        httpClient.prepareGet("gallery/public/list") {
            parameter("page", page)
            parameter("pageSize", pageSize)
            parameter("sort", sort?.value)
        }.execute().body<List<GalleryWork>>()

    suspend fun fetchFollowedWorks(page: Int, pageSize: Int): List<GalleryWork> =
        httpClient.prepareGet("gallery/listByFollow") {
            parameter("page", page)
            parameter("pageSize", pageSize)
        }.execute().body<List<GalleryWork>>()

    /** A page of the followed authors' works, as the gallery detail feed shows them. */
    suspend fun fetchFollowedBlock(page: Int, pageSize: Int): List<GalleryWorkDetail> =
        fetchFollowedWorks(page, pageSize).map { it.toMediaSource() }

    /** A page of the recommended creators' works, as the gallery detail feed shows them. */
    suspend fun fetchKolBlock(page: Int, pageSize: Int): List<GalleryWorkDetail> =
        httpClient.prepareGet("gallery/public/listByKol") {
            parameter("page", page)
            parameter("pageSize", pageSize)
        }.execute().body<List<GalleryWork>>().map { it.toMediaSource() }

    /** A page of the works under a tag, as the gallery detail feed shows them. */
    suspend fun fetchTagBlock(tag: String, page: Int, pageSize: Int): List<GalleryWorkDetail> =
        httpClient.prepareGet("gallery/public/listByTag") {
            parameter("tag", tag)
            parameter("page", page)
            parameter("pageSize", pageSize)
        }.execute().body<List<GalleryWork>>().map { it.toMediaSource() }

    suspend fun fetchPublicWorksBySku(page: Int, pageSize: Int, skuId: String): List<GalleryWork> = try {
        httpClient.prepareGet("gallery/public/listBySku") {
            parameter("page", page)
            parameter("pageSize", pageSize)
            parameter("skuId", skuId)
        }.execute().body<List<GalleryWork>>()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun fetchTopicTagsBySku(skuId: Long): List<TopicTagData> = try {
        httpClient.prepareGet("topic/public/get/by/sku") {
            parameter("skuId", skuId)
        }.execute().body<List<TopicTagData>>()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun fetchPublicRecommend(page: Int, pageSize: Int, sort: FeedCategory?): List<GalleryWorkDetail> = try {
        val data = httpClient.prepareGet("gallery/public/recommend") {
            parameter("page", page)
            parameter("pageSize", pageSize)
            // A null sort leaves the parameter out, just as passing null to parameter() does in
            // the other fetches.
            sort?.let { parameter("sort", it.value) }
        }.execute().body<List<GalleryWorkDetail>>()
        // This is a second request that marks which works the user likes. If it fails,
        // fetchLikedIds returns an empty list and every work comes back as not liked.
        val likedIdsNow = fetchLikedIds(data.map { it.id })
        data.forEach { it.isILiked = it.id in likedIdsNow }
        data
    } catch (e: Exception) {
        emptyList()
    }

    /** Downloads a work's file into the shared Pictures folder under fileName; its path. */
    suspend fun saveImage(fileName: String, url: String): String {
        // The result lands in the shared Pictures directory. A file with the same name is
        // overwritten.
        val file = java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), fileName)
        file.parentFile?.mkdirs()
        file.writeBytes(httpClient.prepareGet(url).execute().body<ByteArray>())
        return file.absolutePath
    }

    /** Saves a finished task's result, with or without the watermark, as <taskId>.<extension>. */
    suspend fun saveTaskResult(taskId: Long, requiresWatermark: Boolean, extension: String): String {
        // With redirect=false the body is expected to be the result's URL as text, which saveImage
        // then downloads. For example, task 42 with extension "png" is saved as 42.png.
        val url = httpClient.prepareGet("workflow/task/$taskId/result?redirect=false&withWatermark=$requiresWatermark").execute().body<String>()
        return saveImage("$taskId.$extension", url)
    }

    suspend fun fetchLikedIds(ids: List<String>): List<String> = try {
        httpClient.prepareGet("gallery/likes") {
            // The ids go in one comma-joined parameter, so ["a", "b"] becomes ids=a,b.
            parameter("ids", ids.joinToString(","))
        }.execute().body<List<String>>()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun fetchRecommendedKols(): List<CreatorRecommend> = try {
        httpClient.prepareGet("user/recommendKol").execute().body<List<CreatorRecommend>>()
    } catch (e: Exception) {
        emptyList()
    }

    suspend fun likeWork(id: String) {
        try {
            val resp = httpClient.preparePost("gallery/like/$id").execute()
            // The local like is recorded only on a 200 response.
            if (resp.status == HttpStatusCode.OK) {
                updateLocalLikeState(id, true)
            }
        } catch (e: ClientRequestException) {
            // A 404 whose message contains the server's not-found text means the work was never
            // published to the gallery. Other client errors are rethrown as they are and do not
            // reach the catch below.
            if (e.response.status == HttpStatusCode.NotFound
                && e.message.contains("未找到对应画廊项")) {
                throw Exception("未发布至画廊，无法点赞")
            }
            throw e
        } catch (e: Exception) {
            // Everything else is reduced to either a login prompt (when toErrorKind gives UNAUTH)
            // or a generic failure message.
            throw Exception(if (e.toErrorKind() == ErrorKind.UNAUTH) "请先登录" else "请求失败")
        }
    }

    suspend fun unlikeWork(id: String) {
        try {
            httpClient.preparePost("gallery/unlike/$id").execute()
            // Unlike likeWork, no status check is made: any response that does not throw marks the
            // id as unliked.
            updateLocalLikeState(id, false)
        } catch (e: Exception) {
            throw Exception(if (e.toErrorKind() == ErrorKind.UNAUTH) "请先登录" else "请求失败")
        }
    }

    suspend fun addComplainCase(complain: GalleryComplainCase) {
        try {
            httpClient.preparePost("gallery/addComplainCase") {
                contentType(ContentType.Application.Json)
                setBody(complain)
            }.execute()
        } catch (e: Exception) {
            throw Exception(extractMessage(e))
        }
    }

    suspend fun fetchComplainReasons(): List<GalleryComplainItem> = try {
        httpClient.prepareGet("gallery/getComplainReason").execute().body<List<GalleryComplainItem>>()
    } catch (err: Exception) {
        throw Exception(if (err.toErrorKind() == ErrorKind.UNAUTH) "请先登录" else "请求失败")
    }

    suspend fun addToGallery(taskId: String, topicIds: ArrayList<String>) {
        try {
            httpClient.preparePost("gallery/add/$taskId") {
                contentType(ContentType.Application.Json)
                parameter("task_id", taskId)
                parameter("topic_ids", topicIds)
            }.execute()
        } catch (e: Exception) {
            throw Exception(extractMessage(e))
        }
    }

    suspend fun removeFromGallery(taskId: String) {
        try {
            httpClient.prepareDelete("gallery/remove/$taskId").execute()
        } catch (e: Exception) {
            throw Exception(extractMessage(e))
        }
    }

    fun updateLocalLikeState(id: String, liked: Boolean) {
        if (liked) {
            likedIdsState.update { it + id }
            unlikedIdsState.update { it - id }
        } else {
            likedIdsState.update { it - id }
            unlikedIdsState.update { it + id }
        }
    }

    companion object {
        /**
         * A returned delta of 1 or -1 means the shown like count should move. For likedIds {"a"},
         * id "a" and current false, the result is (true, 1). An id found in neither set, or a null
         * id, keeps current with delta 0.
         */
        @JvmStatic
        fun resolveLikeState(likedIds: Set<String>, unlikedIds: Set<String>, id: String?, current: Boolean): Pair<Boolean, Int> {
            val newState = when {
                // likedIds is checked first, though updateLocalLikeState keeps an id out of both
                // sets at once.
                id in likedIds -> true
                id in unlikedIds -> false
                else -> current
            }
            val delta = when { newState != current -> if (newState) 1 else -1; else -> 0 }
            return newState to delta
        }
    }
}

// Takes the "message" field of an error response body, falling back to the raw body text.
private suspend fun extractMessage(e: Exception): String? {
    // Non-HTTP errors keep their own message, which may be null; callers then build an Exception
    // whose message is null.
    if (e !is ClientRequestException) return e.message
    val resp = e.response
    // When P.y returns true for the status, no body is read and the result is null.
    if (P.y(resp.status)) return null
    val raw = resp.bodyAsText(Charsets.UTF_8)
    return try {
        val json = Json.parseToJsonElement(raw)
        // The body is used only when it is a JSON object whose "message" is a string.
        // {"message":"x"} gives "x", while {"message":5} or non-JSON text gives the whole raw
        // body.
        if (json is JsonObject && json["message"]?.jsonPrimitive?.isString == true)
            json["message"]?.jsonPrimitive?.content.toString()
        else raw
    } catch (_: Exception) { raw }
}
