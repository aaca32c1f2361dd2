// Compose's TextStyle under its long name: the short-named K, made from named values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

typealias TextStyle = K

fun TextStyle(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit(0L),
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit(0L),
): TextStyle = K(color.packed, fontSize.packed, fontWeight, 0L, 0, lineHeight.packed, 0)

/** TextStyle with the colour given packed, as the short-named colour constants hold it. */
fun TextStyle(color: Long, fontSize: TextUnit = TextUnit(0L)): TextStyle = K(color, fontSize.packed, null, 0L, 0, 0L, 0)
