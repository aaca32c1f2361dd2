/*
 * Holds the API host, a media URL builder and a JSON setup that ignores unknown keys.
 */
package app.network

import io.ktor.serialization.kotlinx.json.DefaultJson
import kotlinx.serialization.json.Json

object MediaUrls {
    const val host = "online.api.example"
    fun String.buildMediaUrl() = "https://s3.media.example/$this"
    val json = Json(DefaultJson) { ignoreUnknownKeys = true }
}
