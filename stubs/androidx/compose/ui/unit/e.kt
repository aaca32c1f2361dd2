// Stand-in for Compose's Dp boxed as an object (short name e), its value (a) in dp.
package androidx.compose.ui.unit

data class e(@JvmField val a: Float)
