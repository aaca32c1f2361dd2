// Stand-in for cache4k's in-memory cache (io.github.reactivecircus.cache4k, not served) under the short
// name the lowered code builds (b): its expiry durations (raw Duration longs) and its maximum size.
package io.github.reactivecircus.cache4k

class b(@JvmField val expireAfterWrite: Long, @JvmField val expireAfterAccess: Long, @JvmField val maxSize: Long)
