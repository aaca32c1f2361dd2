package app.network

import androidx.datastore.core.okio.OkioSerializer
import kotlinx.serialization.KSerializer
import okio.BufferedSink
import okio.BufferedSource

/**
 * Stores one DataStore value as JSON with the given serializer; an empty file reads as [default].
 */
class CodecWrapper<T : Any>(
    private val default: T,
    private val serializer: KSerializer<T>,
) : OkioSerializer<Any> {
    override val defaultValue: Any get() = default

    override suspend fun readFrom(source: BufferedSource): Any {
        val text = source.readUtf8()
        // Only a file with no content at all reads as default. Whitespace or malformed JSON throws
        // from decodeFromString.
        return if (text.isEmpty()) default else MediaUrls.json.decodeFromString(serializer, text)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun writeTo(t: Any, sink: BufferedSink) {
        // The cast to T is unchecked, so a value of another type fails inside encodeToString with
        // ClassCastException.
        sink.writeUtf8(MediaUrls.json.encodeToString(serializer, t as T))
    }
}
