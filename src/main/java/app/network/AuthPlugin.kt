package app.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.util.AttributeKey

class AuthPlugin {
    companion object Plugin : HttpClientPlugin<Unit, AuthPlugin> {
        /**
         * Ktor finds installed plugins by this key, so it must differ from every other plugin's
         * key.
         */
        override val key: AttributeKey<AuthPlugin> = AttributeKey("AlveVexAuthorizationPlugin")

        override fun prepare(block: Unit.() -> Unit): AuthPlugin = AuthPlugin()

        /**
         * Installing this plugin changes nothing in the client's pipeline.
         */
        override fun install(plugin: AuthPlugin, scope: HttpClient) {
        }
    }
}
