// Stand-in for Compose's FocusOwner (short name focus.i): a clears the focus (direction, force, refocus).
package androidx.compose.ui.focus

interface i : g {
    fun a(direction: Int, force: Boolean, refocus: Boolean): Boolean
}
