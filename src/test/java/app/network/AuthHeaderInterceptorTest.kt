package app.network

import backend.StandInServerTest
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The media player's client sends the user's token to the API host only. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderInterceptorTest : StandInServerTest() {
    @Test
    fun tokenGoesToTheApiHostOnly() {
        val user = runBlocking { login("viewer") }
        // The API host name resolves to the stand-in on this machine.
        val client = (koin.get<androidx.media3.datasource.okhttp.a>().callFactory as OkHttpClient).newBuilder().dns { listOf(InetAddress.getLoopbackAddress()) }.build()
        val port = server.url.substringAfterLast(':')
        fun post(host: String) = client.newCall(
            Request.Builder().url("http://$host:$port/api/dm/user/add/feedback")
                .post("""{"description":"from $host"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().use { it.code }

        assertEquals(200, post(MediaUrls.host))
        // The same server addressed by IP answers 401, so the token went with the API host only.
        assertEquals(401, post("127.0.0.1"))
        // Only the first post was recorded, under the logged-in user's id.
        assertEquals(listOf(user.userId to "from ${MediaUrls.host}"), server.feedback)
    }
}
