// Stand-in for Compose's MutableVector (short name d): a growable array; a holds the items, c the
// count, b adds one, k tells whether it is empty, g clears it.
package androidx.compose.runtime.collection

class d<T>(@JvmField var a: Array<T?>) {
    @JvmField var c: Int = 0

    fun b(item: T) {
        if (c == a.size) a = a.copyOf(maxOf(16, a.size * 2))
        a[c++] = item
    }

    fun k(): Boolean = c == 0

    fun g() {
        a.fill(null, 0, c)
        c = 0
    }
}
