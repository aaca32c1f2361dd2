// Type-only stand-ins for Ktor's kotlinx-serialization JSON extension under the short names the
// shrinker gave it; the code that uses them is Ktor's own flow serialization merged into an app
// collector (compose.message.MessageCollector's other kind, which nothing makes), and never runs
// here: the app's client is the served Ktor. j is the JSON extension (a_3 its format, whose b is
// the serializers module); h the writer of a flow's elements as a JSON array.
package io.ktor.serialization.kotlinx.json

import java.nio.charset.Charset
import kotlinx.serialization.modules.SerializersModule

class j(@JvmField val a_3: Format) {
    class Format(@JvmField val b: SerializersModule)
}

class h(
    @JvmField val extension: j,
    @JvmField val flow: Any?,
    @JvmField val serializer: Any?,
    @JvmField val charset: Charset,
    @JvmField val continuation: Any?,
)
