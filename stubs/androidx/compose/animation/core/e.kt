// Stand-in for a Compose selection lambda under its short name (e): kind a with the registrar b and
// the position state c, held only (the view stand-in shows no magnifier).
package androidx.compose.animation.core

class e(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
