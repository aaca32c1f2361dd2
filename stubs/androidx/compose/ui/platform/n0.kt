// Stand-in for Compose's keyboard controller implementation (short name platform.n0): a hides the keyboard.
package androidx.compose.ui.platform

interface n0 : P0 {
    fun a()
}
