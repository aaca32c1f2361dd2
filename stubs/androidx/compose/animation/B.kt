// Stand-in for a Compose placement block under its short name (B): places the placeable a at the
// origin; the view stand-in places views itself, so it holds it only.
package androidx.compose.animation

class B(@JvmField val a: Any?, @JvmField val b: Int)
