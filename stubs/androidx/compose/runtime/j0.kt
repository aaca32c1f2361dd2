// Stand-in for Compose's ProvidedValue (short name j0): a composition local with its value.
package androidx.compose.runtime

class j0(@JvmField val a: Q0, @JvmField val b: Any?)
