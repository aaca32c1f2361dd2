// Stand-in for Compose's PointerEvent (short name p), a type with the value its handlers read (c_3).
package androidx.compose.ui.input.pointer

class p(@JvmField val c_3: Any?)
