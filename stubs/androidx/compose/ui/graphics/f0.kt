// Stand-in for Compose's SolidColor brush (short name f0): a brush of one colour.
package androidx.compose.ui.graphics

class f0(@JvmField val value: Long) : N(listOf(value))
