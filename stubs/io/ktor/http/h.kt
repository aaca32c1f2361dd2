// Ktor's ContentType.Video under the short name the lowered code uses (io.ktor.http.h): a is any
// video type. Hands on to the served ktor-http.
package io.ktor.http

object h {
    @JvmField val a: ContentType = ContentType.Video.Any
}
