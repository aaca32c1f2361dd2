// Stand-in for Material 3's ButtonColors (short name n): the colours a button is given.
package androidx.compose.material3

class n(@JvmField val containerColor: Long, @JvmField val contentColor: Long,
        @JvmField val disabledContainerColor: Long, @JvmField val disabledContentColor: Long)
