package repositories

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Sends the dot update for a broadcast message; any failure yields false.
class BroadcastDotUpdater(
    private val api: AuthRepository,
    private val msgId: String,
) {
    suspend fun run(): Boolean {
        return try {
            // Success means only that the POST completed without throwing; the reply is never
            // read, so any status that doesn't raise counts as true.
            api.client.post("mail/broadcast/updateDot") {
                contentType(ContentType.Application.Json)
                setBody(mapOf("msg_id" to msgId))
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
