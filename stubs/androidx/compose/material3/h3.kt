// Stand-in for Material 3's TextFieldDefaults (short name h3): c is colors(...), the given
// colours kept in order (the text field stand-in draws with its own).
package androidx.compose.material3

object h3 {
    class Colors(@JvmField val values: List<Any?>)

    @JvmStatic fun c(
        colorPrimary: Long, textOutLine: Long, disabledText: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, selectionColors: Any?, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, c24: Long, c25: Long, c26: Long, c27: Long, c28: Long, c29: Long, c30: Long, c31: Long, c32: Long, c33: Long, c34: Long, c35: Long, c36: Long, c37: Long, c38: Long, c39: Long,
        composer: androidx.compose.runtime.p, changed: Int, changed1: Int, defaults: Int,
    ): Colors = Colors(listOf(colorPrimary, textOutLine, disabledText, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer, onSecondaryContainer, selectionColors, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35, c36, c37, c38, c39))
}
