// Stand-in under the short name the lowered code uses (io.ktor.http.b) for Ktor's URL codecs:
// a is the URL alphabet (ASCII letters and digits), c_3 the other unreserved symbols (- . _ ~),
// h percent-encodes one byte.
package io.ktor.http

object b {
    @JvmField val a: Set<Byte> = (('a'..'z') + ('A'..'Z') + ('0'..'9')).map { it.code.toByte() }.toSet()

    @JvmField val c_3: Set<Byte> = listOf('-', '.', '_', '~').map { it.code.toByte() }.toSet()

    /** percentEncode(byte): %XX with upper-case hex digits. */
    @JvmStatic fun h(byte: Byte): String = "%" + "%02X".format(byte.toInt() and 0xFF)
}
