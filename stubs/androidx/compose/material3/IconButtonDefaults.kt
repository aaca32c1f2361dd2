// Material 3's IconButtonDefaults under its long name: iconButtonColors keeps the colours given
// (as the short-named ButtonColors n).
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * Disabled colours equal the enabled ones here, while Material 3 dims disabled content.
 */
object IconButtonDefaults {
    fun iconButtonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified): n =
        n(containerColor.packed, contentColor.packed, containerColor.packed, contentColor.packed)
}
