// Stand-in for Compose's MutableVector (short name d): a growable array; a holds the items, c the
// count, b adds one, k tells whether it is empty, g clears it, n removes the one at an index.
package androidx.compose.runtime.collection

class d<T>(@JvmField var a: Array<T?>) {
    @JvmField var c: Int = 0

    fun b(item: T) {
        if (c == a.size) a = a.copyOf(maxOf(16, a.size * 2))
        a[c++] = item
    }

    fun k(): Boolean = c == 0

    fun n(index: Int): T? {
        val item = a[index]
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return item
    }

    fun g() {
        a.fill(null, 0, c)
        c = 0
    }
}
