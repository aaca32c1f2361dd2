// Stand-in for Material 3's ButtonDefaults (short name o): a is the content padding, and a(...)
// the button colours (container, content, disabled container, disabled content), kept as given;
// e the outlined button's colours.
package androidx.compose.material3

import androidx.compose.runtime.p

/**
 * The defaults masks are ignored here, while Material 3 fills unset colours from the theme.
 */
object o {
    @JvmField val a: androidx.compose.foundation.layout.k0 = androidx.compose.foundation.layout.k0(24f, 8f, 24f, 8f)

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with defaults by mask. */
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: p, defaults: Int): n =
        n(container, content, disabledContainer, disabledContent)

    /** outlinedButtonColors(containerColor, contentColor) with defaults by mask; disabled, the same at 38% alpha. */
    @JvmStatic fun e(container: Long, content: Long, composer: p, defaults: Int): n =
        n(container, content, androidx.compose.ui.graphics.A.b(container, 0.38f), androidx.compose.ui.graphics.A.b(content, 0.38f))
}

