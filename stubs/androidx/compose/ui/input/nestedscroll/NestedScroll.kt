// Stand-in for Compose's Modifier.nestedScroll under its long name: the stand-in's layouts show every item
// and do not scroll, so no scroll reaches the connection, and the chain stays as it is.
package androidx.compose.ui.input.nestedscroll

@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.q.nestedScroll(connection: a, dispatcher: Any? = null): androidx.compose.ui.q = this
