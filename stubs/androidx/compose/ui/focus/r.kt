// Stand-in for Compose's FocusState under its short name (r): a tells whether the node is focused.
package androidx.compose.ui.focus

interface r {
    fun a(): Boolean
}
