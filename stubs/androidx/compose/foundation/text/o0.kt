// Stand-in for Compose's text field defaults (short name o0): a is the cursor's thickness, 2 dp.
package androidx.compose.foundation.text

object o0 {
    @JvmField val a: Float = 2f
}
