// Stand-in for Compose's Modifier.semantics and the dialog() property under their long names: the
// view stand-in keeps no semantics tree, so the block sets nothing on the view.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

interface SemanticsPropertyReceiver

fun SemanticsPropertyReceiver.dialog() {}

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = this
