// Stand-in for Compose's TextUnit helpers (short name m): c is a packed text unit's value (its low
// 32 bits as a float, the sp or em count).
package androidx.compose.ui.unit

object m {
    @JvmStatic fun c(packed: Long): Float = Float.fromBits(packed.toInt())
}
