// Stand-in for Compose's PopupProperties (short name w): whether the popup takes focus and whether
// a back press or an outside click dismisses it.
package androidx.compose.ui.window

class w(@JvmField val focusable: Boolean = false, @JvmField val dismissOnBackPress: Boolean = true,
        @JvmField val dismissOnClickOutside: Boolean = true)
