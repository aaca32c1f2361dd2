// Stand-in for the app's API backend (the service behind MediaUrls.host, which can't be had here):
// a small HTTP server on 127.0.0.1 that keeps its data in memory and answers the endpoints the
// repositories call from what was posted to it. Tests start it and point the app's HttpClient at
// it with the system property alvevex.api.url. Paid actions (user/buySku, workflow unlock) answer
// 403 unless a test's own call to grantCredits gave the account credits, and a paid workflow makes tasks only
// for an account that bought it. Media uploads: image/get_upload_sign
// signs a form for its own storage path (storage/), which keeps each file under the form's bucket and key.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ApiStandInServer : AutoCloseable {
    /** One account, created the first time its passport token logs in. */
    class Account(val userId: Long, val passportToken: String) {
        var nickName = "user$userId"
        var introduction = ""
        var avatarUrl: String? = null
        var credits = 0
        val skuIds = mutableSetOf<Long>()
        val pushRegistrations = mutableListOf<Pair<Int, String>>()
    }

    /** A reply: JSON, or with [plain] its string as plain text (a result's link and file). */
    class Reply(val code: Int, val body: JsonElement, val plain: Boolean = false)

    /** A creation task; it moves one step on each time its owner asks for its details. */
    class TaskRecord(val id: Long, val owner: Account, val skuId: String) {
        var step = 0
        var inGallery = false
        val likes = mutableSetOf<Long>()
        val topics = mutableSetOf<String>()
        val status get() = STEPS[step]
    }

    class Topic(val id: String, val title: String, val description: String, val extendJson: String?, val skuId: Long? = null)

    companion object {
        val STEPS = listOf("SUBMITTED", "IN_PROGRESS", "SUCCESS")
    }

    private val ids = AtomicLong(1000)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val accounts = mutableListOf<Account>()
    private val sessions = mutableMapOf<String, Account>()
    val feedback = mutableListOf<Pair<Long, String>>()
    /** Reports of gallery works: the reporting user, the work's task id and the reason id. */
    val complaints = mutableListOf<Triple<Long, Long, Int>>()
    /** The reasons a work may be reported for, by id, as the report sheet lists them. */
    val complainReasons = mutableMapOf<Int, String>()
    val follows = mutableSetOf<Pair<Long, Long>>()
    /** Social messages by the receiving user id; each is a JSON object plus its read flag. */
    private val mail = mutableMapOf<Long, MutableList<Pair<JsonObject, Boolean>>>()
    private val broadcasts = mutableListOf<JsonObject>()
    private val broadcastsRead = mutableSetOf<Pair<Long, String>>()
    val tasks = mutableListOf<TaskRecord>()
    /** Uploaded files by "bucket/key", as the storage path received them. */
    val stored = mutableMapOf<String, ByteArray>()
    /** The upload forms signed and not used yet, by key: the signature each must carry. */
    private val signed = mutableMapOf<String, String>()
    /** The workflow catalogue (SKUs) by id, each with its price in credits. */
    private val workflows = mutableMapOf<Long, Pair<JsonObject, Int>>()
    /** The workflows that make a video (type MP4) rather than a picture. */
    private val videoWorkflows = mutableSetOf<Long>()
    private val banners = mutableListOf<JsonObject>()
    private val topics = mutableListOf<Topic>()
    private val clock = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** The base URL that alvevex.api.url takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    /** Gives an account credits; only a test calls this. */
    @Synchronized
    fun grantCredits(userId: Long, credits: Int) {
        accounts.first { it.userId == userId }.credits += credits
    }

    /** Opens a topic, as the operators' console does; [extendJson] carries its colours and images. */
    @Synchronized
    fun addTopic(title: String, description: String, extendJson: String? = null, skuId: Long? = null): String =
        "t${ids.incrementAndGet()}".also { topics += Topic(it, title, description, extendJson, skuId) }

    /** Lists a workflow for sale at [cost] credits, as the operators' console does; returns its id. With [picture] its one input is a picture to upload; [freeTime] is its free-until time as the server writes it. */
    @Synchronized
    fun addWorkflow(name: String, cost: Int, video: Boolean = false, picture: Boolean = false, freeTime: String? = null): Long {
        val id = ids.incrementAndGet()
        if (video) videoWorkflows += id
        workflows[id] = buildJsonObject {
            put("id", id)
            put("name", name)
            put("cost", cost)
            put("freeTime", freeTime)
            put("displayJson", buildJsonObject {
                put("author", buildJsonObject { put("name", "AlveVex"); put("role", "studio"); put("image", "author.png") })
                put("btn_text", "Create")
                put("showcase", JsonArray(emptyList()))
                for (key in listOf("btnBackgroundColor", "btnColor", "tipsColor", "tabbarColor", "leftShuaColor", "tuyaBackColor", "tuyaFrontColor")) put(key, "#7482FF")
                put("backgroundColor", JsonArray(listOf(JsonPrimitive("#FFFFFF"))))
                put("videoMaskColor", JsonArray(emptyList()))
                put("recommend", false)
                put("name", name)
            })
            put("inputJson", JsonArray(listOf(buildJsonObject {
                put("id", 1)
                put("name", if (picture) "image" else "prompt")
                put("label", if (picture) "Picture" else "Prompt")
                put("type", if (picture) "button" else "text")
                put("value", null)
                put("options", buildJsonObject {
                    for (key in listOf("min", "max", "step", "values", "examples", "presets", "textPlaceholder")) put(key, null)
                    put("textMaxLength", 200)
                })
            })))
        } to cost
        return id
    }

    /** Puts a banner on the home page, as the operators' console does. */
    @Synchronized
    fun addBanner(image: String, link: String?) {
        banners += buildJsonObject { put("activityImageLink", image); put("activityLink", link) }
    }

    /** Sends a system message to every user, as the operators' console does. */
    @Synchronized
    fun broadcast(title: String, text: String) {
        broadcasts.add(0, buildJsonObject {
            put("msgId", "b${ids.incrementAndGet()}")
            put("title", title)
            put("smallText", text.take(20))
            put("bigText", text)
            put("eventTime", now())
        })
    }

    /** How many of a user's social messages are unread. */
    @Synchronized
    fun unreadMail(userId: Long) = mail[userId].orEmpty().count { !it.second }

    private fun now() = java.time.LocalDateTime.now().format(clock)

    /** Tells [to] that [from] did something to them ([type] 1 follow, 2 like). */
    private fun notify(to: Long, from: Account, type: Int, text: String, taskId: String? = null) {
        if (to == from.userId) return
        mail.getOrPut(to) { mutableListOf() }.add(0, buildJsonObject {
            put("msg_id", "m${ids.incrementAndGet()}")
            put("user_id", from.userId.toString())
            put("user_name", from.nickName)
            put("relation_type", if ((to to from.userId) in follows) 1 else 0)
            put("msg_type", type)
            put("small_text", text)
            put("event_time", now())
            put("task_id", taskId)
            put("from_user_id", from.userId.toString())
            put("can_follow", (to to from.userId) !in follows)
        } to false)
    }

    private fun <T> List<T>.page(query: Map<String, String>): List<T> {
        val size = query["size"]?.toIntOrNull() ?: query["pageSize"]?.toIntOrNull() ?: 20
        val page = query["page"]?.toIntOrNull() ?: 1
        // Pages count from 1; there is nothing before the first.
        return if (page < 1) emptyList() else drop((page - 1) * size).take(size)
    }

    @Synchronized
    fun account(userId: Long): Account? = accounts.firstOrNull { it.userId == userId }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/dm/").removePrefix("/")
        if (exchange.requestMethod == "POST" && path == "storage") return store(exchange)
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val text = exchange.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text)
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val reply = synchronized(this) {
            route(exchange.requestMethod, path, query, body, token?.let { sessions[it] })
        }
        val bytes = (if (reply.plain) reply.body.jsonPrimitive.content else reply.body.toString()).encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply.plain) "text/plain" else "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The storage path: a multipart form with a signed key keeps its file part under bucket/key (204), else 403. */
    private fun store(exchange: HttpExchange) {
        val boundary = "--" + exchange.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        val fields = body.split(boundary).filter { "\r\n\r\n" in it }.associate { part ->
            val (head, value) = part.split("\r\n\r\n", limit = 2)
            Regex("(?<![a-z])name=\"?([^\";\r\n]*)").find(head)!!.groupValues[1] to value.removeSuffix("\r\n")
        }
        val key = fields["key"]
        val ok = synchronized(this) {
            (key != null && signed.remove(key) == fields["x-amz-signature"]).also {
                if (it) stored["${fields["bucket"]}/$key"] = fields.getValue("file").toByteArray(Charsets.ISO_8859_1)
            }
        }
        exchange.sendResponseHeaders(if (ok) 204 else 403, -1)
    }

    private fun wrap(data: JsonElement, status: Int = 200, message: String = "success") =
        Reply(if (status == 200) 200 else status, buildJsonObject {
            put("status", status)
            put("message", message)
            put("data", data)
        })

    private fun fail(code: Int, message: String) = wrap(JsonNull, code, message)

    private fun JsonElement.str(key: String) = (this as? JsonObject)?.get(key)?.jsonPrimitive?.content

    private fun userJson(a: Account, token: String?) = buildJsonObject {
        put("userId", a.userId)
        put("nickName", a.nickName)
        put("currency", a.credits.toString())
        put("avatarUrl", a.avatarUrl)
        put("skuIds", JsonArray(a.skuIds.map { JsonPrimitive(it) }))
        put("androidReward", false)
        put("iosReward", false)
        put("appletReward", false)
        put("dailyShareReward", false)
        put("reward", "0")
        put("businessToken", token)
        put("introduction", a.introduction)
    }

    private fun taskJson(t: TaskRecord, viewer: Account?) = buildJsonObject {
        put("id", t.id)
        put("workflowId", t.skuId.toLongOrNull())
        put("status", t.status)
        val done = t.status == "SUCCESS"
        put("image", if (done) "result/${t.id}.png" else null)
        put("poster", if (done) "result/${t.id}_poster.png" else null)
        put("progress", "${t.step * 100 / (STEPS.size - 1)}")
        put("type", if (t.skuId.toLongOrNull() in videoWorkflows) "MP4" else "image")
        put("haveGallery", if (t.inGallery) 1 else 0)
        put("have_gallery", if (t.inGallery) 1 else 0)
        put("creatorAvatar", t.owner.avatarUrl ?: "")
        put("creatorName", t.owner.nickName)
        put("likeCount", t.likes.size)
        put("isILiked", viewer != null && viewer.userId in t.likes)
    }

    /** A gallery work, in the shape of both GalleryWork and GalleryWorkDetail. */
    private fun workJson(t: TaskRecord, viewer: Account?) = buildJsonObject {
        put("audit_status", "APPROVED")
        put("auditStatusString", "APPROVED")
        put("authorId", t.owner.userId.toString())
        put("id", t.id.toString())
        put("likeCount", t.likes.size)
        put("isTop", false)
        put("poster", "result/${t.id}_poster.png")
        put("image", "result/${t.id}.png")
        put("mark", null)
        val video = t.skuId.toLongOrNull() in videoWorkflows
        put("video", if (video) "result/${t.id}.mp4" else null)
        put("type", if (video) "MP4" else "PNG")
        put("nickname", t.owner.nickName)
        put("avatarUrl", t.owner.avatarUrl)
        put("skuId", t.skuId)
        put("isILiked", viewer != null && viewer.userId in t.likes)
    }

    private fun topicJson(t: Topic) = buildJsonObject {
        put("id", t.id)
        put("title", t.title)
        put("description", t.description)
        put("status", "ONLINE")
        put("rank", worksOf(t.id).size)
        put("commonExtendJson", t.extendJson)
        put("skuIds", JsonArray(listOfNotNull(t.skuId?.let { JsonPrimitive(it.toString()) })))
    }

    private fun recommended(user: Account) = accounts.filter { it !== user && (user.userId to it.userId) !in follows }
        .sortedByDescending { a -> tasks.filter { it.inGallery && it.owner === a }.sumOf { it.likes.size } }

    private fun worksOf(topicId: String) = tasks.filter { it.inGallery && topicId in it.topics }

    /** Works in the order a feed shows them: most liked first for "hot", else newest first. */
    private fun feed(works: List<TaskRecord>, query: Map<String, String>, viewer: Account?) = JsonArray(
        (if (query["sort"] == "hot") works.sortedByDescending { it.likes.size } else works.sortedByDescending { it.id })
            .page(query).map { workJson(it, viewer) })

    private fun publicRoute(method: String, path: String, query: Map<String, String>, user: Account?): Reply? {
        val gallery = tasks.filter { it.inGallery }
        return when ("$method $path") {
            "GET sku/filter" -> wrap(JsonArray(workflows.values.map { it.first }.take(query["pageSize"]?.toIntOrNull() ?: 20)))
            "GET sku/filter/detail" -> workflows[query["skuId"]?.toLongOrNull()]?.let { wrap(it.first) } ?: fail(404, "sku not found")
            "GET activities/public/online/list/" -> Reply(200, JsonArray(banners.toList()))
            "GET topic/public/get/rank/list" -> Reply(200, JsonArray(topics.sortedByDescending { worksOf(it.id).size }
                .take(query["pageSize"]?.toIntOrNull() ?: 5).map { topicJson(it) }))
            "GET topic/public/get" -> topics.firstOrNull { it.id == query["topicId"] }?.let { Reply(200, topicJson(it)) }
                ?: fail(404, "topic not found")
            "GET topic/public/list" -> Reply(200, feed(worksOf(query["topicId"] ?: ""), query, user))
            "GET gallery/public/list", "GET gallery/public/recommend" -> Reply(200, feed(gallery, query, user))
            "GET gallery/public/listBySku" -> Reply(200, feed(gallery.filter { it.skuId == query["skuId"] }, query, user))
            "GET topic/public/get/by/sku" -> Reply(200, JsonArray(topics.filter { t -> worksOf(t.id).any { it.skuId == query["skuId"] } }
                .map { buildJsonObject { put("id", it.id); put("title", it.title) } }))
            "GET gallery/listByAuthor" -> Reply(200, feed(gallery.filter { it.owner.userId.toString() == query["authorId"] }, query, user))
            else -> null
        }
    }

    /** The routes that carry a task id in their path. */
    private fun taskRoute(method: String, path: String, query: Map<String, String>, user: Account): Reply? {
        val parts = path.split('/')
        val id = parts.firstNotNullOfOrNull { it.toLongOrNull() } ?: return null
        val task = tasks.firstOrNull { it.id == id }
        val own = task?.takeIf { it.owner === user }
        return when (parts.filter { it.toLongOrNull() == null }.joinToString("/", "$method ")) {
            "DELETE workflow/task/delete" -> Reply(200, JsonPrimitive(own != null && tasks.remove(own)))
            "GET workflow/task/result" -> own?.takeIf { it.status == "SUCCESS" }
                ?.let { Reply(200, JsonPrimitive("$url/workflow/task/${it.id}/file"), plain = true) } ?: fail(404, "no result")
            // The result's file: the stand-in renders nothing, so its bytes name the task.
            "GET workflow/task/file" -> own?.let { Reply(200, JsonPrimitive("result ${it.id}"), plain = true) } ?: fail(404, "no result")
            "POST gallery/add" -> own?.let {
                it.inGallery = true
                it.topics += query["topic_ids"].orEmpty().trim('[', ']').split(',').map { t -> t.trim() }.filter { t -> t.isNotEmpty() }
                wrap(JsonNull)
            } ?: fail(404, "task not found")
            "DELETE gallery/remove" -> own?.let { it.inGallery = false; wrap(JsonNull) } ?: fail(404, "task not found")
            "POST gallery/like" -> task?.takeIf { it.inGallery }?.let {
                if (it.likes.add(user.userId)) notify(it.owner.userId, user, 2, "liked your work", it.id.toString())
                wrap(JsonNull)
            } ?: fail(404, "未找到对应画廊项")
            "POST gallery/unlike" -> task?.let { it.likes -= user.userId; wrap(JsonNull) } ?: fail(404, "未找到对应画廊项")
            else -> null
        }
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JsonElement, user: Account?): Reply {
        publicRoute(method, path, query, user)?.let { return it }
        if (method == "POST" && path == "user/login") {
            val passport = body.str("token") ?: return fail(400, "token missing")
            val account = accounts.firstOrNull { it.passportToken == passport }
                ?: Account(ids.incrementAndGet(), passport).also { accounts += it }
            val token = "biz-${account.userId}-${ids.incrementAndGet()}"
            sessions[token] = account
            return wrap(userJson(account, token))
        }
        if (user == null) return fail(401, "unauthorized")
        return when ("$method $path") {
            "GET image/get_upload_sign" -> {
                val key = "media/${user.userId}/${ids.incrementAndGet()}"
                val signature = java.util.UUID.randomUUID().toString()
                signed[key] = signature
                Reply(200, buildJsonObject {
                    put("url", "$url/storage")
                    put("key", key)
                    put("signature", signature)
                    put("bucketName", "alvevex")
                    for (field in listOf("cacheControl", "storageClass", "date", "policy", "uploadContentType", "timestamp")) put(field, "")
                })
            }
            "POST user/logOut" -> {
                sessions.values.removeAll { it === user }
                wrap(JsonNull)
            }
            "POST user/add/feedback" -> {
                feedback += user.userId to (body.str("description") ?: "")
                wrap(JsonNull)
            }
            "POST user/storePushRegister" -> {
                user.pushRegistrations += (body.str("pushType")?.toInt() ?: 0) to (body.str("registerId") ?: "")
                wrap(JsonNull)
            }
            "POST user/buySku" -> {
                val sku = query["skuId"]?.toLongOrNull()?.takeIf { it in workflows } ?: return fail(404, "sku not found")
                if (sku in user.skuIds) return wrap(JsonPrimitive(sku))
                val cost = workflows.getValue(sku).second
                if (user.credits < cost) return fail(403, "not enough credits")
                user.credits -= cost
                user.skuIds += sku
                wrap(JsonPrimitive(sku))
            }
            "POST user/updateUserProfile" -> {
                // A nickname is required.
                if (body.str("nickname")?.isBlank() == true) return fail(400, "昵称不能为空")
                user.nickName = body.str("nickname") ?: user.nickName
                user.introduction = body.str("introduction") ?: user.introduction
                user.avatarUrl = body.str("avatar_url_key")?.takeIf { it.isNotEmpty() } ?: user.avatarUrl
                wrap(userJson(user, null))
            }
            "POST user/checkUpdateUserProfile" ->
                if (accounts.any { it !== user && it.nickName == body.str("nickname") }) fail(400, "昵称已被其他人使用") else wrap(JsonNull)
            "GET user/userProfileAuditDetail" -> wrap(buildJsonObject {
                // Edits are applied at once, so nothing is left in review (status 0).
                for (key in listOf("auditStatus", "avatarStatus", "introductionStatus", "nicknameStatus")) put(key, 0)
                put("avatarUrl", user.avatarUrl)
                put("introduction", user.introduction)
                put("nickName", user.nickName)
                put("userId", user.userId.toString())
            })
            "POST relation/follow", "POST relation/unfollow" -> {
                val to = body.str("to_user_id")?.toLongOrNull()?.takeIf { account(it) != null }
                    ?: return fail(404, "user not found")
                if (path.endsWith("unfollow")) follows -= user.userId to to
                else if (follows.add(user.userId to to)) notify(to, user, 1, "followed you")
                wrap(JsonNull)
            }
            // The creators the asking user does not follow yet, those whose gallery works have the most likes first.
            "GET user/recommendKol" -> Reply(200, JsonArray(recommended(user).map { a -> buildJsonObject {
                put("userId", a.userId.toString()); put("avatarUrl", a.avatarUrl); put("nickName", a.nickName); put("introduction", a.introduction) } }))
            "GET gallery/public/listByKol" -> Reply(200, feed(recommended(user).flatMap { a -> tasks.filter { it.inGallery && it.owner === a } }, query, user))
            // A tag is a topic, named by its id or title.
            "GET gallery/public/listByTag" -> Reply(200, feed(topics.filter { it.id == query["tag"] || it.title == query["tag"] }.flatMap { worksOf(it.id) }, query, user))
            "GET user/userPublicInfo" -> {
                // Without a userId, the asking user's own profile.
                val other = query["userId"]?.let { it.toLongOrNull()?.let { id -> account(id) } ?: return fail(404, "user not found") } ?: user
                Reply(200, userJson(other, null))
            }
            "POST workflow/task" -> {
                // A paid workflow makes tasks only for an account that bought it (user/buySku).
                val sku = body.str("skuId")?.toLongOrNull()
                if ((workflows[sku]?.second ?: 0) > 0 && sku !in user.skuIds) return fail(403, "workflow not unlocked")
                val task = TaskRecord(ids.incrementAndGet(), user, body.str("skuId") ?: "0")
                task.inGallery = body.str("need_bind_gallery") == "true"
                body.str("topic_id")?.let { task.topics += it }
                tasks += task
                Reply(200, taskJson(task, user))
            }
            "GET workflow/task" -> {
                val before = query["before"]?.toLongOrNull() ?: Long.MAX_VALUE
                Reply(200, JsonArray(tasks.filter { it.owner === user && it.id < before }.sortedByDescending { it.id }
                    .take(query["pageSize"]?.toIntOrNull() ?: 20).map { taskJson(it, user) }))
            }
            "GET workflow/task/queryNoTopicTaskByUser" -> {
                val free = tasks.filter { it.owner === user && query["topicId"] !in it.topics }.sortedByDescending { it.id }
                val before = query["before"]?.toLongOrNull() ?: Long.MAX_VALUE
                Reply(200, buildJsonObject {
                    put("total", free.size)
                    // The newest page below "before", oldest first, so its first id is the next key.
                    put("list", JsonArray(free.filter { it.id < before }.take(query["pageSize"]?.toIntOrNull() ?: 20).reversed().map { taskJson(it, user) }))
                })
            }
            "GET workflow/task/details" -> {
                val wanted = query["ids"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
                Reply(200, JsonArray(tasks.filter { it.owner === user && it.id in wanted }.map {
                    if (it.step < STEPS.size - 1) it.step++
                    taskJson(it, user)
                }))
            }
            "GET gallery/list" -> Reply(200, feed(tasks.filter { it.inGallery && (query["filter"] == null || it.owner === user) && (query["sort"] != "liked" || user.userId in it.likes) }, query, user))
            "GET gallery/listByFollow" -> Reply(200, feed(tasks.filter { it.inGallery && (user.userId to it.owner.userId) in follows }, query, user))
            "GET gallery/likes" -> {
                val wanted = query["ids"].orEmpty().split(',')
                Reply(200, JsonArray(tasks.filter { it.id.toString() in wanted && user.userId in it.likes }.map { JsonPrimitive(it.id.toString()) }))
            }
            "GET gallery/getComplainReason" -> Reply(200, JsonArray(complainReasons.map { (id, name) ->
                JsonObject(mapOf("reasonId" to JsonPrimitive(id), "reasonName" to JsonPrimitive(name))) }))
            "POST gallery/addComplainCase" -> {
                val task = tasks.firstOrNull { it.inGallery && it.id.toString() == body.str("taskId") } ?: return fail(404, "未找到对应画廊项")
                complaints += Triple(user.userId, task.id, body.str("reasonId")?.toInt() ?: 0)
                wrap(JsonNull)
            }
            "POST gallery/bindTaskToTopic" -> {
                val topic = body.str("topicId")?.takeIf { id -> topics.any { it.id == id } } ?: return fail(404, "topic not found")
                val wanted = (body as JsonObject)["taskIds"].let { it as? JsonArray }.orEmpty().map { it.jsonPrimitive.content }
                tasks.filter { it.owner === user && it.id.toString() in wanted }.forEach { it.inGallery = true; it.topics += topic }
                wrap(JsonNull)
            }
            "GET mail/user/page" -> wrap(JsonArray(mail[user.userId].orEmpty().page(query).map { it.first }))
            "POST mail/user/updateDot" -> {
                val list = mail[user.userId].orEmpty().toMutableList()
                val i = list.indexOfFirst { it.first.str("msg_id") == body.str("msg_id") }
                if (i < 0) return fail(404, "message not found")
                mail[user.userId] = list.also { it[i] = it[i].first to true }
                wrap(JsonNull)
            }
            "GET mail/broadcast/page" -> wrap(JsonArray(broadcasts.page(query)))
            "GET mail/broadcast/detail" -> broadcasts.firstOrNull { it.str("msgId") == query["msgId"] }?.let { wrap(it) }
                ?: fail(404, "message not found")
            "GET mail/broadcast/red/count" ->
                wrap(JsonPrimitive(broadcasts.count { (user.userId to it.str("msgId")!!) !in broadcastsRead }))
            "POST mail/broadcast/updateDot" -> {
                val id = body.str("msg_id")?.takeIf { id -> broadcasts.any { it.str("msgId") == id } }
                    ?: return fail(404, "message not found")
                broadcastsRead += user.userId to id
                wrap(JsonNull)
            }
            "GET relation/relation/type" -> {
                val to = query["toUserId"]?.toLongOrNull() ?: return fail(400, "toUserId missing")
                val out = (user.userId to to) in follows
                val back = (to to user.userId) in follows
                // The author page reads 1 (following) and 3 (each other) as followed; 2 is followed back only.
                wrap(JsonPrimitive(if (out && back) 3 else if (out) 1 else if (back) 2 else 0))
            }
            else -> taskRoute(method, path, query, user) ?: fail(404, "no such endpoint: $method $path")
        }
    }
}
