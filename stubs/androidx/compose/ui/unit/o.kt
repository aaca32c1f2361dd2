// Stand-in for Compose's Velocity (short name unit.o): x and y speeds in pixels a second packed in
// one Long, x in the high and y in the low 32 bits; c reads the y of a packed velocity.
package androidx.compose.ui.unit

class o(val packed: Long) {
    companion object {
        @JvmStatic fun c(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}
