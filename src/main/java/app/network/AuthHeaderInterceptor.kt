/*
 * OkHttp interceptor that reads the login state on every request and adds a bearer Authorization
 * header only to requests bound for MediaUrls.host while a token exists; all other requests pass
 * through unchanged.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response
import repositories.Authorized
import repositories.UserRepository

/**
 * OkHttp 拦截器，对 API 主机的请求在首部塞入 `Authorization: Bearer <business_token>` 字段
 */
class AuthHeaderInterceptor(
    val apiClient: UserRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // If the state is not Authorized, or userInfo or its token is null, the token is null and
        // no header is added.
        val token = (apiClient.loginState.value as? Authorized)?.userInfo?.token

        val newReq = when {
            chain.request().url.host == MediaUrls.host && token != null -> {
                // 如果需要加上 token 字段
                chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            }
            else -> chain.request() // 其他请求直接放行
        }

        return chain.proceed(newReq)
    }
}
