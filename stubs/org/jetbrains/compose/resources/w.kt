// Stand-in for Compose Multiplatform's resource reading (short name w; w.a.a reads a resource
// file): the file's bytes from the class path, an error when it is not there.
package org.jetbrains.compose.resources

class w {
    object a {
        /**
         * Throws IllegalStateException, where Compose Multiplatform throws
         * MissingResourceException.
         */
        fun a(path: String): ByteArray =
            (w::class.java.classLoader.getResourceAsStream(path) ?: error("Missing resource with path: $path"))
                .use { it.readBytes() }
    }
}
