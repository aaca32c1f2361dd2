// Stand-in for Compose's InputMethodManagerImpl under the short name the start-up hub reads (w):
// b_3 is the view it serves, e() the platform input method manager; c_3 the network call the same
// short-named hub holds when it times a call's answer (RequestSniffer.call).
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class w(@JvmField val b_3: Any?) {
    @JvmField var c_3: Any? = null

    fun e(): InputMethodManager =
        (b_3 as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
