// Stand-in for Compose's BorderStroke (short name x): a width and a brush.
package androidx.compose.foundation

class x(@JvmField val a: Float, @JvmField val b: androidx.compose.ui.graphics.N)
