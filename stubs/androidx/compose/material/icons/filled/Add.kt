// Stand-in for the material "Add" icon (Icons.Filled.Add).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val add = ImageVector("Filled.Add")

val Icons.Filled.Add: ImageVector get() = add
