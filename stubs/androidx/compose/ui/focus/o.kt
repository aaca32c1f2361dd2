// Stand-in for Compose's FocusRequester (short name focus.o): b asks for focus on the view it is
// attached to (none until a focusRequester modifier attaches it).
package androidx.compose.ui.focus

class o {
    @JvmField var view: android.view.View? = null

    fun b() {
        // Nothing happens when no view is attached, whereas Compose's FocusRequester throws
        // IllegalStateException.
        view?.requestFocus()
    }
}
