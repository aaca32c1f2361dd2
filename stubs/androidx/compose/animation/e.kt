// Stand-in for a Compose animation placement block under its short name (e): kind a, the
// placeable b and the scope c. The view stand-in places views itself, so it holds them only.
package androidx.compose.animation

class e(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?)
