// Stand-in for Material 3's Icon under its long name, shown through the short-named one (o0).
package androidx.compose.material3

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    o0.b(imageVector, contentDescription, modifier, tint.packed, currentComposer(), 0, 0)
