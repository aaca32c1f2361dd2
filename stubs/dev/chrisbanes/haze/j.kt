// Stand-in for Haze's HazeStyle (dev.chrisbanes.haze, not served) under the short name the lowered code
// reads (j): f is the unspecified style, which sets no blur or tint.
package dev.chrisbanes.haze

class j {
    companion object {
        @JvmField val f = j()
    }
}
