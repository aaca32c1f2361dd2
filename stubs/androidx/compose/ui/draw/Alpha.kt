// Compose's alpha modifier under its long name: the view is drawn with the opacity.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.alpha(alpha: Float): Modifier = element { it.alpha = alpha }
