// Stand-in for Compose's Api34StartStylusHandwriting under the short name the start-up hub calls
// (j.a.a): starts stylus handwriting on the view.
package androidx.compose.foundation.text.input.internal

import android.view.View
import android.view.inputmethod.InputMethodManager

class j private constructor() {
    fun a(inputMethodManager: InputMethodManager, view: View) = inputMethodManager.startStylusHandwriting(view)

    companion object {
        @JvmField val a = j()
    }
}
