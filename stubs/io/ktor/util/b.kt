// Ktor's Base64 encoder under the short name the app calls (b.a): hands on to the served ktor-utils.
package io.ktor.util

object b {
    @JvmStatic fun a(bytes: ByteArray): String = bytes.encodeBase64()
}
