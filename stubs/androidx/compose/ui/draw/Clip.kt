// Stand-in for Compose's Modifier.clip(shape) under its long name: the view clips what it draws to
// its outline (its bounds; the view stand-in draws no rounded outlines).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.clip(shape: Any?): Modifier = element { it.clipToOutline = true }
