// Stand-in for a Compose magnifier style lambda under its short name (T): density a, position
// state b, kind c, held only (the view stand-in shows no magnifier).
package androidx.compose.foundation.text.selection

class T(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Int)
