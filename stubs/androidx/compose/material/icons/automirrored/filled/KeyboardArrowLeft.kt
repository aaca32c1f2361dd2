// Stand-in for the material "KeyboardArrowLeft" icon (Icons.AutoMirrored.Filled.KeyboardArrowLeft).
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val keyboardArrowLeft = ImageVector("AutoMirrored.Filled.KeyboardArrowLeft")

val Icons.AutoMirrored.Filled.KeyboardArrowLeft: ImageVector get() = keyboardArrowLeft
