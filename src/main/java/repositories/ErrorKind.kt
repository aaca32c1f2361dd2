package repositories

import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

/** What a failed request means to the screens: a missing login or anything else. */
enum class ErrorKind { UNAUTHORIZED, OTHER }

fun Throwable.toErrorKind(): ErrorKind =
    if ((this as? ResponseException)?.response?.status == HttpStatusCode.Unauthorized) ErrorKind.UNAUTHORIZED
    else ErrorKind.OTHER
