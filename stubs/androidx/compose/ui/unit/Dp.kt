// Stand-in for Compose's Dp and TextUnit (sp) under their long names.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) {
    operator fun plus(other: Dp): Dp = Dp(value + other.value)
    operator fun times(factor: Int): Dp = Dp(value * factor)
    operator fun compareTo(other: Dp): Int = value.compareTo(other.value)
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

/** A text size in sp, packed as the lowered code packs TextUnit (0 is unspecified). */
@JvmInline
value class TextUnit(val packed: Long)

val Int.sp: TextUnit get() = TextUnit(sp(toFloat()))
val Float.sp: TextUnit get() = TextUnit(sp(this))
val Double.sp: TextUnit get() = TextUnit(sp(toFloat()))

internal fun sp(value: Float): Long = 0x100000000L or (value.toRawBits().toLong() and 0xFFFFFFFFL)
