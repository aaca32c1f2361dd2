// Stand-in under the short name the lowered code uses (io.ktor.client.engine.k) for the Ktor
// engine utilities' date headers (a): the headers whose values are sent one by one rather than
// joined, since dates hold commas.
package io.ktor.client.engine

import io.ktor.http.HttpHeaders

object k {
    @JvmField val a: Set<String> = setOf(
        HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince,
    )
}
