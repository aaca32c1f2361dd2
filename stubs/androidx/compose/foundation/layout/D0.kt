// Stand-in for Compose's ModifierLocalConsumedWindowInsets key (short name D0, the key a_3): the
// insets a parent has already consumed; the view stand-in consumes none.
package androidx.compose.foundation.layout

object D0 {
    @JvmField val a_3: Any = Any()
}
