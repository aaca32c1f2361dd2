package com.meituan.passport.interceptor

import androidx.compose.runtime.p

/** Click actions the screens remember across recompositions (unnamed.ScreenContent's bar icons; also called by its short name c.N). */
object ClickHandlers {
    /** The handler that runs onClick, kept in the composition while onClick stays the same. */
    @JvmStatic
    fun rememberClick(onClick: Function0<*>, composer: p): () -> Unit {
        composer.T(-1137453962)
        val changed = composer.f(onClick)
        var remembered = composer.I()
        // A changed onClick gets a new handler. An unchanged one gets the handler remembered
        // earlier, the same object, across recompositions.
        if (changed || remembered === androidx.compose.runtime.l.a) {
            remembered = { onClick() }
            composer.d0(remembered)
        }
        composer.p(false)
        @Suppress("UNCHECKED_CAST")
        return remembered as () -> Unit
    }
}
