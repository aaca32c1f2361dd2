// Stand-in for Compose's magnifier modifier factory under its short name (C): the source centre a
// and the style b. No magnifier shows in the view stand-in, so the modifier it makes is empty.
package androidx.compose.animation

class C(@JvmField val a: Function0<*>, @JvmField val b: Function1<*, *>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = androidx.compose.ui.n.b
}
