// Ktor's ContentType.Image under the short name the lowered code uses (io.ktor.http.e): a is any
// image type. Hands on to the served ktor-http.
package io.ktor.http

object e {
    @JvmField val a: ContentType = ContentType.Image.Any
}
