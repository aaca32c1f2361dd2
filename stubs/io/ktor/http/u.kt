// Stand-in under the short name the lowered code uses (io.ktor.http.u) for Ktor's HttpHeaders
// holder: a is the served HttpHeaders object.
package io.ktor.http

object u {
    @JvmField val a: HttpHeaders = HttpHeaders
}
