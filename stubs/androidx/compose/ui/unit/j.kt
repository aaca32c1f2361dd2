// Stand-in for Compose's IntOffset (short name j), boxed with its packed value a (x in the high
// 32 bits, y in the low).
package androidx.compose.ui.unit

class j(@JvmField val a: Long)
