/*
 * Collects the app's Koin modules and defines one module inline, which holds a singleton Ktor
 * HttpClient. The client attaches the bearer token and decodes JSON with MediaUrls.json. It sends
 * relative requests over HTTPS to the API host under api/dm/, with device details in headers.
 */
package app.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import io.ktor.http.path
import io.ktor.serialization.kotlinx.json.json
import org.koin.dsl.module
import unnamed.DeviceInfo

object KoinModules {
    val modules = listOf(
            CoreModule.module,
            module {
                // Because this is a single, the client and its header values are built once, on
                // first resolution.
                single<HttpClient> {
                    // DeviceInfo must be resolvable from Koin when the client is first created.
                    val deviceInfo = get<DeviceInfo>()
                    HttpClient {
                        install(AuthPlugin)
                        install(ContentNegotiation) {
                            json(MediaUrls.json)
                        }
                        install(DefaultRequest) {
                            host = MediaUrls.host
                            url {
                                protocol = URLProtocol.HTTPS
                                path("api/dm/")
                            }
                            // The API's address on this machine when a run or a test sets one.
                            System.getProperty("alvevex.api.url")?.let { Url(it) }?.let { host = it.host; port = it.port; url.protocol = it.protocol }
                            // For example, brand X with versionCode 12 sends "terminal=X;
                            // versionCode=12".
                            header("Gn-Info", "terminal=${deviceInfo.brand}; versionCode=${deviceInfo.versionCode}")
                        }
                        install(UserAgent) {
                            // The agent looks like "AlveVex/<versionName> (<osName> <release>;
                            // <brand>/<model>)".
                            agent = "AlveVex/${deviceInfo.versionName} (${deviceInfo.osName} ${deviceInfo.release}; ${deviceInfo.brand}/${deviceInfo.model})"
                        }
                    }
                }
            },
            DataStoreModuleA.module,
            DbModule.module,
            TokenInterceptorModule.module,
            FlowNetworkModule.module,
            ViewModelModule.module,
            SocketClientModuleA.modules,
            StompModule.modules,
    )
}
