// Type-only stand-in for Ktor's ChannelWriterContent under the short name the shrinker gave it
// (content.a): its writer and content type. The code that makes it is Ktor's own flow
// serialization merged into an app collector (compose.message.MessageCollector's other kind,
// which nothing makes); it never runs here.
package io.ktor.http.content

class a(@JvmField val writer: Any?, @JvmField val contentType: Any?) : b()
