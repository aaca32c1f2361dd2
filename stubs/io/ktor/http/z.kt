// Stand-in under the short name the lowered code uses (io.ktor.http.z) for Ktor's HttpStatusCode
// companion: j is the served Unauthorized (401).
package io.ktor.http

object z {
    @JvmField val j: HttpStatusCode = HttpStatusCode.Unauthorized
}
