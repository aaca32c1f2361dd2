// Stand-in for Compose's ImeOptions (short name m): the IME action and keyboard type.
package androidx.compose.ui.text.input

class m(@JvmField val imeAction: Int = 0, @JvmField val keyboardType: Int = 0)
