// Stand-in for Coil's Ktor 3 network fetcher factory: fetches an image's bytes over the given
// Ktor client.
package coil3.network.ktor3

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes

class KtorNetworkFetcherFactory(val httpClient: HttpClient) {
    /**
     * The body comes back whatever the status; Coil's network fetcher throws on a non-2xx
     * response.
     */
    suspend fun fetch(url: String): ByteArray = httpClient.get(url).readRawBytes()
}
