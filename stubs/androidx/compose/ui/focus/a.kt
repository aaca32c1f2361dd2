// Stand-in for Compose's focus modifiers (short name a): v is onFocusChanged (the view's focus
// changes handed on as a FocusState), k focusRequester (attaches the requester to the view).
package androidx.compose.ui.focus

import androidx.compose.ui.q

object a {
    @JvmStatic fun v(modifier: q, onFocusChanged: (Any?) -> Unit): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v ->
            v.setOnFocusChangeListener { _, has -> onFocusChanged(object : r { override fun a() = has }) }
        })
    })

    @JvmStatic fun k(modifier: q, requester: o): q = modifier.then(object : q {
        override fun elements() = listOf<(android.view.View) -> Unit>({ v -> requester.view = v })
    })
}
