// Stand-in for the app's API backend (the service behind MediaUrls.host, which can't be had here):
// a small HTTP server on 127.0.0.1 that keeps its data in memory and answers the endpoints the
// repositories call from what was posted to it. Tests start it and point the app's HttpClient at
// it with the system property alvevex.api.url. Paid actions (user/buySku, workflow unlock) answer
// 403 unless a test's own call to grantCredits gave the account credits.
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
        val pushRegistrations = mutableListOf<Pair<Int, String>>()
    }

    class Reply(val code: Int, val body: JsonElement)

    private val ids = AtomicLong(1000)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val accounts = mutableListOf<Account>()
    private val sessions = mutableMapOf<String, Account>()
    val feedback = mutableListOf<Pair<Long, String>>()
    val follows = mutableSetOf<Pair<Long, Long>>()
    /** Social messages by the receiving user id; each is a JSON object plus its read flag. */
    private val mail = mutableMapOf<Long, MutableList<Pair<JsonObject, Boolean>>>()
    private val broadcasts = mutableListOf<JsonObject>()
    private val broadcastsRead = mutableSetOf<Pair<Long, String>>()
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

    /** Sends a system message to every user, as the operators' console does. */
    @Synchronized
    fun broadcast(title: String, text: String) {
        broadcasts.add(0, buildJsonObject {
            put("msgId", "b${ids.incrementAndGet()}")
            put("title", title)
            put("smallText", text)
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
        return drop((page - 1) * size).take(size)
    }

    @Synchronized
    fun account(userId: Long): Account? = accounts.firstOrNull { it.userId == userId }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/dm/").removePrefix("/")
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
        val bytes = reply.body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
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
        put("skuIds", JsonArray(emptyList()))
        put("androidReward", false)
        put("iosReward", false)
        put("appletReward", false)
        put("dailyShareReward", false)
        put("reward", "0")
        put("businessToken", token)
        put("introduction", a.introduction)
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JsonElement, user: Account?): Reply {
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
                if (user.credits <= 0) return fail(403, "not enough credits")
                user.credits -= 1
                wrap(JsonPrimitive(query["skuId"]))
            }
            "POST user/updateUserProfile" -> {
                user.nickName = body.str("nickname") ?: user.nickName
                user.introduction = body.str("introduction") ?: user.introduction
                user.avatarUrl = body.str("avatar_url_key")?.takeIf { it.isNotEmpty() } ?: user.avatarUrl
                wrap(userJson(user, null))
            }
            "POST relation/follow", "POST relation/unfollow" -> {
                val to = body.str("to_user_id")?.toLongOrNull()?.takeIf { account(it) != null }
                    ?: return fail(404, "user not found")
                if (path.endsWith("unfollow")) follows -= user.userId to to
                else if (follows.add(user.userId to to)) notify(to, user, 1, "followed you")
                wrap(JsonNull)
            }
            "GET user/userPublicInfo" -> {
                val other = query["userId"]?.toLongOrNull()?.let { account(it) } ?: return fail(404, "user not found")
                Reply(200, userJson(other, null))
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
                wrap(JsonPrimitive(if (out && back) 2 else if (out) 1 else 0))
            }
            else -> fail(404, "no such endpoint: $method $path")
        }
    }
}
