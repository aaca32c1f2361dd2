// Stand-ins for datastore-core's internal DataStoreImpl (short name K) and its final cache state
// (L), which the served library keeps internal: g_3 is the in-memory cache, whose b() is the
// current state; d(store, requireLock) reads the data again and caches it as final.
package androidx.datastore.core

class L<T>(@JvmField val value: T) : V

class K<T>(private val read: () -> T) {
    @JvmField val g_3 = Cache()

    class Cache {
        @Volatile private var state: Any? = null
        fun b(): Any? = state
        internal fun set(value: Any?) { state = value }
    }

    companion object {
        @JvmStatic
        fun d(store: K<*>, requireLock: Boolean) {
            if (requireLock) synchronized(store) { store.g_3.set(L(store.read())) } else store.g_3.set(L(store.read()))
        }
    }
}
