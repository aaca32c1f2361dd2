// Stand-in for Compose's Constraints (short name a), boxed with its packed value a: here the four
// bounds take 16 bits each (min width, max width, min height, max height, from the low bits up).
// k/i give the min/max width, j/h the min/max height; b is copy(...), a mask bit keeping a bound.
package androidx.compose.ui.unit

class a(@JvmField val a: Long) {
    companion object {
        private fun part(c: Long, i: Int) = ((c shr (16 * i)) and 0xffff).toInt()

        private fun pack(minW: Int, maxW: Int, minH: Int, maxH: Int): Long =
            listOf(minW, maxW, minH, maxH).foldIndexed(0L) { i, acc, v -> acc or ((v.toLong() and 0xffff) shl (16 * i)) }

        @JvmStatic fun k(c: Long): Int = part(c, 0)
        @JvmStatic fun i(c: Long): Int = part(c, 1)
        @JvmStatic fun j(c: Long): Int = part(c, 2)
        @JvmStatic fun h(c: Long): Int = part(c, 3)

        @JvmStatic fun b(c: Long, minW: Int, maxW: Int, minH: Int, maxH: Int, mask: Int): Long = pack(
            if (mask and 1 != 0) k(c) else minW, if (mask and 2 != 0) i(c) else maxW,
            if (mask and 4 != 0) j(c) else minH, if (mask and 8 != 0) h(c) else maxH,
        )
    }
}
