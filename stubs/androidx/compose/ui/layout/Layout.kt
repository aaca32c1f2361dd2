// Stand-in for Compose's Layout(content, modifier, measurePolicy) under its long name: the content
// in a box under the modifier (the view stand-in lays children out itself, so the policy is kept
// only as the caller's choice).
package androidx.compose.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

fun Layout(content: () -> Unit, modifier: Modifier = Modifier, measurePolicy: Any?) = Box(modifier) { content() }
