// Stand-in for Media3's SeekParameters (short name g0): the seek modes a player is set to (c
// exact, d closest sync frame, e previous sync frame); the plain player only keeps the one set.
package androidx.media3.exoplayer

class g0 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val c = g0("exact")
        @JvmField val d = g0("closestSync")
        @JvmField val e = g0("previousSync")
    }
}
