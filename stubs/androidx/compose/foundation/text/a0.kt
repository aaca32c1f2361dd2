// Stand-in for Compose's LegacyTextFieldState (short name a0): d is the text's current layout, null
// before the text has been laid out.
package androidx.compose.foundation.text

class a0 {
    @JvmField var layoutResult: C0? = null

    fun d(): C0? = layoutResult
}
