// Stand-in for Compose's Rect (short name geometry.d): left (a_3), top (b), right (c), bottom (d_3).
package androidx.compose.ui.geometry

class d(@JvmField val a_3: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d_3: Float)
