// Stand-in for Compose's Modifier.wrapContentHeight under its long name: the short-named t0.r.
package androidx.compose.foundation.layout

fun androidx.compose.ui.Modifier.wrapContentHeight(): androidx.compose.ui.Modifier = t0.r(this)
