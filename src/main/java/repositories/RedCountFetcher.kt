package repositories

import app.network.BodyWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get

class RedCountFetcher(
    private val client: AuthRepository,
) {
    // Any failure, including a non-200 status, reads as a count of zero
    suspend fun fetch(): Int {
        return try {
            val response = client.httpClient.get("mail/broadcast/red/count")
            val wrapper = response.call.body<BodyWrapper<Int>>()
            if (wrapper.status != 200) throw Exception(wrapper.message)
            (wrapper.data as Number).toInt()
        } catch (e: Exception) {
            0
        }
    }
}
