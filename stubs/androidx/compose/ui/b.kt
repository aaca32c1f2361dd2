// Stand-in for Compose's Alignment.Companion constants (short name b): biases on both axes,
// -1 start/top, 0 centre, 1 end/bottom, shown as Android gravity.
package androidx.compose.ui

import android.view.Gravity

class b(@JvmField val horizontal: Float, @JvmField val vertical: Float) : i {
    /** The Android gravity of this alignment. */
    override fun gravity(): Int {
        // A bias between the edges goes to the nearest side or the centre; Compose places it in
        // proportion.
        val h = when { horizontal < 0 -> Gravity.START; horizontal > 0 -> Gravity.END; else -> Gravity.CENTER_HORIZONTAL }
        val v = when { vertical < 0 -> Gravity.TOP; vertical > 0 -> Gravity.BOTTOM; else -> Gravity.CENTER_VERTICAL }
        return h or v
    }

    companion object {
        @JvmField val a = b(-1f, -1f)
        @JvmField val b = b(0f, -1f)
        @JvmField val c = b(1f, -1f)
        @JvmField val d = b(-1f, 0f)
        @JvmField val e = b(0f, 0f)
        @JvmField val g = b(-1f, 1f)
        @JvmField val h = b(0f, 1f)
        @JvmField val k = b(0f, -1f)
        @JvmField val m = b(-1f, 0f)
        @JvmField val n = b(0f, 0f)

        val TopStart = a
        val TopCenter = b
        val TopEnd = c
        val CenterStart = d
        val Center = e
        val BottomStart = g
        val BottomCenter = h
        val BottomEnd = b(1f, 1f)
        val Top = k
        val CenterVertically = b(0f, 0f)
        val Bottom = b(0f, 1f)
        val Start = m
        val CenterHorizontally = n
        val End = b(1f, 0f)
    }
}

/** Compose's Alignment under its long name. */
typealias Alignment = b
