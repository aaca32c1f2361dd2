/*
 * Loads one page of broadcast system messages through the authenticated HTTP client and rewrites
 * each present event time into display form. The secondary constructor only presets the page and
 * size fields inherited from PageFetcher, while invoke uses its own arguments.
 */
package repositories

import app.network.BodyWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class BroadcastPageFetcher(private val client: AuthRepository) : PageFetcher<SystemMessage>() {
    constructor(client: AuthRepository, page: Int, size: Int, continuation: Any?) : this(client) {
        this.page = page
        this.size = size
    }

    override suspend operator fun invoke(page: Int, size: Int): List<SystemMessage> {
        return try {
            val bodyWrapper = client.httpClient.get {
                url("/api/dm/mail/broadcast/page")
                parameter("page", page)
                parameter("size", size)
            }.body<BodyWrapper<List<SystemMessage>>>()

            if (bodyWrapper.status != 200) {
                throw Exception(bodyWrapper.message)
            }

            // Format each present event time for display
            bodyWrapper.data.map {
                it.eventTime?.let { time ->
                    it.eventTime = formatEventTime(time)
                }
                it
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
