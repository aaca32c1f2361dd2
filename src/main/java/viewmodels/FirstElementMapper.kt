/*
 * Maps a pair to its first Instant. Every op value, including the FIRST and SECOND instances,
 * returns p.first.
 */
package viewmodels

class FirstElementMapper(val op: Int) : (Pair<kotlinx.datetime.Instant, Any?>) -> kotlinx.datetime.Instant {
    override fun invoke(p: Pair<kotlinx.datetime.Instant, Any?>): kotlinx.datetime.Instant = when (op) {
        0 -> p.first
        else -> p.first
    }

    companion object {
        @JvmField
        val FIRST = FirstElementMapper(0)

        @JvmField
        val SECOND = FirstElementMapper(1)
    }
}
