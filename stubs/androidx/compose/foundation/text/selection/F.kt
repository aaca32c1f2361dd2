// Stand-in for Compose's magnifier availability holder (short name F), a type with its instance a.
package androidx.compose.foundation.text.selection

class F private constructor() {
    companion object {
        @JvmField val a = F()
    }
}
