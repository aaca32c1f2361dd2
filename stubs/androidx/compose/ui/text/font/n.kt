// Stand-in for Compose's FontWeight (short name n), with its named weights.
package androidx.compose.ui.text.font

/**
 * No range check here; Compose's FontWeight throws for a weight outside 1..1000.
 */
class n(@JvmField val weight: Int) {
    /** The weight under the short name callers read (a). */
    val a: Int get() = weight

    companion object {
        @JvmField val g = n(400)
        @JvmField val h = n(500)
        @JvmField val i = n(600)
        @JvmField val j = n(700)

        val Normal = g
        val Medium = h
        val SemiBold = i
        val Bold = j
    }
}
