// Stand-in for Coil's MIME type table (short name h, field a): the image file extensions Coil
// knows and their MIME types, which it asks before Android's MimeTypeMap.
package coil3.util

object h {
    @JvmField val a: Map<String, String> = mapOf(
        "bmp" to "image/bmp",
        "gif" to "image/gif",
        "heic" to "image/heic",
        "heif" to "image/heif",
        "jpeg" to "image/jpeg",
        "jpg" to "image/jpeg",
        "png" to "image/png",
        "svg" to "image/svg+xml",
        "webp" to "image/webp",
    )
}
