package repositories

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Sends the dot update for a user message and reads the reply as text; any failure yields false.
class UserDotUpdater(
    private val api: AuthRepository,
    private val msgId: String,
) {
    suspend fun run(): Boolean {
        return try {
            val response = api.client.post("mail/user/updateDot") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("msg_id" to msgId))
            }
            // The reply is read as text, so a failure while reading the body also lands in the
            // catch and yields false.
            response.body<String>()
            true
        } catch (e: Exception) {
            false
        }
    }
}
