package app.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.AttributeKey
import org.koin.core.context.GlobalContext
import repositories.Authorized
import repositories.UserRepository

class AuthPlugin {
    companion object Plugin : HttpClientPlugin<Unit, AuthPlugin> {
        /**
         * Ktor finds installed plugins by this key, so it must differ from every other plugin's
         * key.
         */
        override val key: AttributeKey<AuthPlugin> = AttributeKey("AlveVexAuthorizationPlugin")

        override fun prepare(block: Unit.() -> Unit): AuthPlugin = AuthPlugin()

        /**
         * Each request carries `Authorization: Bearer <token>` while a user is logged in; the
         * token is read per request, so a login or logout applies to the next one.
         */
        override fun install(plugin: AuthPlugin, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                val users = GlobalContext.getOrNull()?.getOrNull<UserRepository>()
                val token = (users?.loginState?.value as? Authorized)?.userInfo?.token
                if (token != null) context.headers.append("Authorization", "Bearer $token")
            }
        }
    }
}
