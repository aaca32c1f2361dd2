/*
 * Fetches one page of social messages from mail/user/page with the authenticated client and
 * formats each message's event time for display. The secondary constructor only presets the
 * inherited page and size fields. Any exception or non-200 body status yields an empty list, so
 * callers see no error.
 */
package repositories

import app.network.BodyWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class MailUserPageFetcher(private val client: AuthRepository) : PageFetcher<SocialMessage>() {
    constructor(client: AuthRepository, page: Int, size: Int, continuation: Any?) : this(client) {
        this.page = page
        this.size = size
    }

    override suspend operator fun invoke(page: Int, size: Int): List<SocialMessage> {
        return try {
            val bodyWrapper = client.httpClient.get {
                url("mail/user/page")
                parameter("page", page)
                parameter("size", size)
            }.body<BodyWrapper<List<SocialMessage>>>()
            
            if(bodyWrapper.status != 200) throw Exception(bodyWrapper.message)
            bodyWrapper.data.map { it.eventTime = formatEventTime(it.eventTime); it }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
