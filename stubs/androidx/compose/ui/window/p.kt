// Stand-in for Compose's DialogProperties under its short name (p): whether back and an outside tap dismiss the dialog.
package androidx.compose.ui.window

class p(@JvmField val dismissOnBackPress: Boolean = true, @JvmField val dismissOnClickOutside: Boolean = true)
